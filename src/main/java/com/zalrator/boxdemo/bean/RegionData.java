/*
 * Serializable region record. It holds an area id, a full name, and a region id and name. Only the
 * region id and name have setters, so a caller can build or relabel a region entry locally while
 * areaId and fullname keep their filled values.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class RegionData implements Serializable {
    private String areaId;
    private String fullname;
    private String regionId;
    private String regionName;

    public String getAreaId() {
        return areaId;
    }

    public String getFullname() {
        return fullname;
    }

    public String getRegionId() {
        return regionId;
    }

    /**
     * This replaces only the region id. The areaId and fullname are left untouched.
     */
    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }
}
