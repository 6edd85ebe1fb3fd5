/*
 * Mutable holder for two picked regions, each a province, city and area, plus a located address
 * string. The setters store values independently and check nothing, so a city need not belong to
 * the stored province.
 */
package com.selvovel.interest.utils;

import com.selvovel.interest.entity.Area;
import com.selvovel.interest.entity.City;
import com.selvovel.interest.entity.Province;

/**
 * The user's home region (province/city/area), the second "more" region and the located
 * address.
 */
public class CurrentLocation {

    private Province province;
    private City city;
    private Area area;
    /**
     * The second region mirrors the first and is set separately; setting one never touches the
     * other.
     */
    private Province moreProvince;
    private City moreCity;
    private Area moreArea;
    /**
     * Has a setter but no getter, so the code here can store the address but not read it back.
     */
    private String address;

    public Province getProvince() {
        return province;
    }

    public void setProvince(Province province) {
        this.province = province;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public Area getArea() {
        return area;
    }

    public void setArea(Area area) {
        this.area = area;
    }

    public Province getMoreProvince() {
        return moreProvince;
    }

    public void setMoreProvince(Province moreProvince) {
        this.moreProvince = moreProvince;
    }

    public City getMoreCity() {
        return moreCity;
    }

    public void setMoreCity(City moreCity) {
        this.moreCity = moreCity;
    }

    public Area getMoreArea() {
        return moreArea;
    }

    public void setMoreArea(Area moreArea) {
        this.moreArea = moreArea;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
