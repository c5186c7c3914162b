/*
 * Response of qiniuToken holding an upload token, a user id and a host; the string getters return
 * empty strings instead of null.
 */
package com.melnonex.home.data.http.bean;

/**
 * 七牛
 * @method GET
 */

public class ResQiniuToken {

    private String upToken;
    private int user_id;

    public String getUpToken() {
        return upToken == null ? "" : upToken;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getQiniuHost() {
        return qiniuHost == null ? "" : qiniuHost;
    }

    private String qiniuHost;

}
