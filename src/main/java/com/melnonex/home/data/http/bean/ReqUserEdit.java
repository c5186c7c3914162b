package com.melnonex.home.data.http.bean;

/**
 * 编辑用户
 * @method POST
 * Fields left null are not sent, so the server keeps their old values.
 */

public class ReqUserEdit {

    private String nickname;
    private String avatar;
    /**
     * M or F
     */
    private String sex;
    /**
     * provinceId-cityId
     */
    private String city;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
