/*
 * Turns a "province-city" code into picker positions and names by searching the province list
 * first and then that province's city list.
 */
package com.melnonex.home.util;

import com.melnonex.home.data.JsonBean;
import com.melnonex.home.ui.home.ZipCodeResult;

import java.util.ArrayList;

public class ParseZipCodeUtils {

  public static ZipCodeResult parseCode(String code, ArrayList<JsonBean> options1Items,
      ArrayList<ArrayList<JsonBean.CityBean>> options2Items) {
    // These fallbacks are used when the code is null or is not two dash-separated integers. If
    // only the city part fails to parse, the parsed province is kept together with this default
    // city id.
    int provinceId = 110000;
    int cityId = 110100;
    try {
      String[] codes = code.split("-");
      provinceId = Integer.parseInt(codes[0]);
      cityId = Integer.parseInt(codes[1]);
    } catch (Exception e) {
      e.printStackTrace();
    }
    int provinceItem = 0;
    String provinceName = "";
    for (int i = 0, size = options1Items.size(); i < size; i++) {
      if (options1Items.get(i).getAreaId() == provinceId) {
        provinceItem = i;
        provinceName = options1Items.get(i).getName();
        break;
      }
    }
    int cityItem = 0;
    String cityName = "";
    // options2Items must be indexed like options1Items. A province that is not found leaves index
    // 0, so the first province's cities are searched and the province name stays empty.
    ArrayList<JsonBean.CityBean> cities = options2Items.get(provinceItem);
    for (int i = 0, size = cities.size(); i < size; i++) {
      if (cities.get(i).getAreaId() == cityId) {
        cityItem = i;
        cityName = cities.get(i).getName();
        break;
      }
    }
    return new ZipCodeResult(provinceItem, cityItem, provinceName, cityName);
  }

}
