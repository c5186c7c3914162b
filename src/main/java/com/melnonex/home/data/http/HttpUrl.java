/*
 * Endpoint paths for the main account API, kept as constants in a class whose private constructor
 * stops it being created. Most are relative, but RECEIVE_QRCODE and CONSUME_QRCODE begin with a
 * slash, so under Retrofit's URL resolution they resolve from the host root and drop any path in
 * the base URL.
 */
package com.melnonex.home.data.http;

public final class HttpUrl {
    private HttpUrl() {
    }

    public static final String FORGET_PASSWORD = "forget/password";
    public static final String UserCheck = "check";
    public static final String BINDERS = "binders";

    public static final String REGISTER = "register";
    public static final String User = "user";
    public static final String Users = "users";

    public static final String WEIXIN_LOGIN = "wxlogin";
    public static final String WEIXIN_CHECK_LOGIN = "check/login";
    public static final String H5_FILE = "h5file/info";
    public static final String QiniuToken = "qiniu/token";
    public static final String SHARE_QRCODE = "api/device/share/qrcode";
    public static final String AuthTokenNew = "refresh";
    public static final String RECEIVE_QRCODE = "/api/receive/qrcode";
    public static final String CONSUME_QRCODE = "/api/qrcode/consume";
    public static final String WEATHER = "api/weather";
    public static final String UserAdvise = "user/advise";
}
