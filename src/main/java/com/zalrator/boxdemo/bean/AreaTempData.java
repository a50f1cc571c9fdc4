/*
 * Mutable holder for a chosen area: each setter writes one id or name, and nothing checks that the
 * levels agree, so a caller that changes a higher level must clear or reset the lower ids itself.
 * Only the province keeps both id and name; the lower levels keep ids alone, with name holding the
 * text to show.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

/**
 * The area chosen step by step (province, city, county, township) and the name to show for it.
 */
public class AreaTempData implements Serializable {
    private String name;
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String countyId;
    private String townshipId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCountyId() {
        return countyId;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public String getTownshipId() {
        return townshipId;
    }

    public void setTownshipId(String townshipId) {
        this.townshipId = townshipId;
    }
}
