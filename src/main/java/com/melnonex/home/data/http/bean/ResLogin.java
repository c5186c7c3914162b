/*
 * Response of the login-type calls holding an access token, user id and user secret; each getter
 * returns an empty string when its field is null.
 */
package com.melnonex.home.data.http.bean;

/**
 * 认证HD
 */

public class ResLogin {

    private String access_token;
    private String userId;
    private String userSecret;

    public String getToken() {
        return access_token == null ? "" : access_token;
    }

    public String getUUId() {
        return userId == null ? "" : userId;
    }

    public String getUserSecret() {
        return userSecret == null ? "" : userSecret;
    }
}
