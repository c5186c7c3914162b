/*
 * Holds an integer status and a detail text; getDetail turns a null detail into an empty string.
 */
package com.melnonex.home.data.http.bean;

public class MobThrowable {
    private int status;
    private String detail;

    public int getStatus() {
        return status;
    }

    public String getDetail() {
        return detail == null ? "" : detail;
    }
}
