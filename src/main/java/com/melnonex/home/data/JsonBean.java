/*
 * Three-level region tree read from JSON: a province holds cities, and each city holds counties,
 * every node carrying a name and a numeric id. toString and getPickerViewText return the name, so
 * these beans can serve directly as list or picker labels. The list getters return the field as it
 * is, which is null when the JSON had no such array.
 */
package com.melnonex.home.data;

import android.support.annotation.NonNull;

import java.util.List;

public class JsonBean {

    private int areaId;
    private String areaName;
    private List<CityBean> cities;

    public int getAreaId() {
        return areaId;
    }

    public String getName() {
        return areaName;
    }

    public void setName(String name) {
        this.areaName = name;
    }

    public List<CityBean> getCityList() {
        return cities;
    }

    @Override
    public String toString() {
        return areaName;
    }


    // 数据接收类
    public static class CityBean {
        private String areaName;
        private int areaId;

        /**
         * Read from the JSON key counties and exposed through getArea.
         */
        private List<AreaBean> counties; // 地区数据

        public String getName() {
            return areaName;
        }

        public int getAreaId() {
            return areaId;
        }

        public void setName(String name) {
            this.areaName = name;
        }

        public List<AreaBean> getArea() {
            return counties;
        }

        @Override
        @NonNull
        public String toString() {
            return areaName;
        }

    }

    // 数据接收类
    public static class AreaBean {
        private String areaName;
        private int areaId;

        public String getName() {
            return areaName;
        }

        public int getAreaId() {
            return areaId;
        }

        @Override
        @NonNull
        public String toString() {
            return areaName;
        }
    }

    /**
     * Gives the same text as toString, the province name.
     */
    public String getPickerViewText() {
        return areaName;
    }
}
