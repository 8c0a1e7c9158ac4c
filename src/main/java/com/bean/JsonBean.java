package com.bean;

import java.util.List;

/** One province of the bundled province.json, with its cities and their areas. */
public class JsonBean {
    private String name;
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public String getPickerViewText() {
        return name;
    }

    /** One city of a province, with its area names. */
    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
