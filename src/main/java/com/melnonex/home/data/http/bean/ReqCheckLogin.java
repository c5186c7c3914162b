/*
 * Request body for checkLogin holding an open_id and union_id, filled only through its two
 * setters; the class has no getters.
 */
package com.melnonex.home.data.http.bean;

/**
 * 登录后第三方登录回调接口
 * @method POST
 */

public class ReqCheckLogin {
    /**
     * 微信openid
     */
    private String open_id;

    /**
     * 微信unionid
     */
    private String union_id;
    public void setOpen_id(String openId) {
        this.open_id = openId;
    }

    public void setUnion_id(String unionId) {
        this.union_id = unionId;
    }
}
