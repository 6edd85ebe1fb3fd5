package com.selvovel.interest.entity;

import java.util.List;

/**
 * A province of the area dictionary with its cities.
 */
public class Province {

    /**
     * Null when the JSON has no cities, so check it before indexing.
     */
    private List<City> cities;
    private String code;
    private String province;

    public List<City> getCities() {
        return cities;
    }

    public String getCode() {
        return code;
    }

    public String getProvince() {
        return province;
    }

    /**
     * The text the area picker shows for this province.
     */
    public String getPickerViewText() {
        return province;
    }
}
