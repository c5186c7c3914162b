/*
 * Profile returned by the user() call, with a setter for every field so the same object can also
 * be edited locally. String getters never return null and substitute an empty string instead. The
 * int id reads as 0 when it was never set.
 */
package com.melnonex.home.data.http.bean;

/**
 * 获得个人信息
 * @method GET
 */

public class ResUser {

    private int id;
    private String uuid;
    private String account;
    private String email;
    private String nickname;
    private String mobile;
    private String avatar;
    private String sex;
    private String city;

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public int getId() {
        return id;
    }

    public String getUuid() {
        return uuid == null ? "" : uuid;
    }

    public String getAccount() {
        return account == null ? "" : account;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public String getSex() {
        return sex == null ? "" : sex;
    }

    /**
     * Maps sex to a display label: only the exact code "F" gives 女, and anything else, including
     * null or an empty string, gives 男. For example "f" gives 男 because equals is case-sensitive,
     * whereas getSex returns the raw code.
     */
    public String getStringSex() {
        return "F".equals(sex) ? "女" : "男";
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
