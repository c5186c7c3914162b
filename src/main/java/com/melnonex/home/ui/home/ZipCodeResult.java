/*
 * Holds a chosen province and city together with their indices. The fields are set only in the
 * constructor, and the name getters return an empty string instead of null.
 */
package com.melnonex.home.ui.home;

public class ZipCodeResult {
    private int provinceIndex;
    private int cityIndex;
    private String province;
    private String city;

    public ZipCodeResult(int provinceIndex, int cityIndex, String province, String city) {
        this.provinceIndex = provinceIndex;
        this.cityIndex = cityIndex;
        this.province = province;
        this.city = city;
    }

    public int getProvinceIndex() {
        return provinceIndex;
    }

    public int getCityIndex() {
        return cityIndex;
    }

    public String getProvince() {
        return province == null ? "" : province;
    }

    public String getCity() {
        return city == null ? "" : city;
    }
}
