/*
 * Holds a password-reset request: mobile number, verification code, new password and country code.
 * It has setters but no getters, so nothing in this class reads the values back.
 */
package com.melnonex.home.data.http.bean;

/**
 * 忘记密码
 * @method POST
 */

public class ReqForgetPassword {

    private String mobile;
    private String verify_code;
    private String new_password;
    private String country_code;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setVerify_code(String verifyCode) {
        this.verify_code = verifyCode;
    }

    public void setNew_password(String newPassword) {
        this.new_password = newPassword;
    }

    public void setCountry_code(String countryCode) {
        this.country_code = countryCode;
    }
}
