/*
 * Response holder with one nested value, read as getData().getAccess_token(); getData() is null
 * whenever data was never filled.
 */
package com.melnonex.home.data.http.bean;

/**
 * 刷新token
 * @method POST
 */

public class ResAuthTokenNew {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String access_token;

        public String getAccess_token() {
            return access_token;
        }
    }
}
