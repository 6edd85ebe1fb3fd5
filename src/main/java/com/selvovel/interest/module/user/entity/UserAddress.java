/*
 * Plain holder for one delivery address: the region as province, city and area names, a detail
 * line, the contact's name and phone, and a status. It is Serializable, so standard Java
 * serialization can write the whole object.
 */
package com.selvovel.interest.module.user.entity;

import java.io.Serializable;

/**
 * A delivery address; status 1 is the default one.
 */
public class UserAddress implements Serializable {

    private String area;
    private String city;
    private String detail;
    /**
     * Has a getter but no setter, so only code that fills the field directly can give an address
     * its id.
     */
    private String id;
    private String name;
    private String phone;
    private String province;
    private int status;

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getDetail() {
        return detail;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public int getStatus() {
        return status;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
