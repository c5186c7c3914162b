/*
 * Plain mutable holder for one hotline entry: an int icon, a title and a phone number, each with
 * its own getter and setter and no checks.
 */
package com.melnonex.home.data;

/**
 * 服务热线
 */
public class Hotline {

    private int icon;
    private String title;
    private String phone;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
