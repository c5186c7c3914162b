/*
 * Holds an address, a contact name and a mobile number; each getter swaps a null field for an
 * empty string, so callers need no null checks.
 */
package com.melnonex.home.data.http.bean;

/**
 * 返回原厂地址信息
 * @method GET
 */

public class ResReturnFactoryInfo {

    private String address;
    private String linkname;
    private String mobile;

    public String getAddress() {
        return address == null ? "" : address;
    }

    public String getLinkname() {
        return linkname == null ? "" : linkname;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }
}
