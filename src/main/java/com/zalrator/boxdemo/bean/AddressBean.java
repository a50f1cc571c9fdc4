/*
 * Holds one address as read-only fields: the receiver's name and phone, a display area name, a
 * detail line and the region ids from province down to township. No code in the class assigns
 * these fields, so every getter returns null until an instance is filled from outside.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

/**
 * A shipping address of the member; isDefault is "1" for the default one.
 */
public class AddressBean implements Serializable {
    private String addressId;
    private String name;
    private String phone;
    private String areaName;
    private String detail;
    private String provinceId;
    private String cityId;
    private String countyId;
    private String townshipId;
    /**
     * Held as a String, so test it with "1".equals(isDefault), which also copes with null.
     */
    private String isDefault;

    public String getAddressId() {
        return addressId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getDetail() {
        return detail;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCountyId() {
        return countyId;
    }

    public String getTownshipId() {
        return townshipId;
    }

    public String getIsDefault() {
        return isDefault;
    }
}
