/*
 * Keeps picker data in three nested lists, one each for the province, city and county levels. Each
 * field starts as an empty list. A setter may replace a field with null, and its getter then
 * returns a new empty list that is not stored.
 */
package com.melnonex.home.data;

import java.util.ArrayList;

public class ProvinceAreaBean {
    private ArrayList<JsonBean> provinceList = new ArrayList<>();
    private ArrayList<ArrayList<JsonBean.CityBean>> cityList = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<JsonBean.AreaBean>>> areaList = new ArrayList<>();

    public void setProvinceList(ArrayList<JsonBean> provinceList) {
        this.provinceList = provinceList;
    }

    public void setCityList(ArrayList<ArrayList<JsonBean.CityBean>> cityList) {
        this.cityList = cityList;
    }

    public void setAreaList(ArrayList<ArrayList<ArrayList<JsonBean.AreaBean>>> areaList) {
        this.areaList = areaList;
    }

    public ArrayList<JsonBean> getProvinceList() {
        return provinceList == null ? new ArrayList<>() : provinceList;
    }

    public ArrayList<ArrayList<JsonBean.CityBean>> getCityList() {
        return cityList == null ? new ArrayList<>() : cityList;
    }

    public ArrayList<ArrayList<ArrayList<JsonBean.AreaBean>>> getAreaList() {
        return areaList == null ? new ArrayList<>() : areaList;
    }
}
