/*
 * Serializable detail record of one venue: business time, address and coordinates, people limits,
 * area, introduction, type, grade, praise and order values, and three lists: device names,
 * StudentBean entries, and two lists of VenuVideo. Nearly every scalar is a String, including
 * numbers and flags. Only isPraise and praiseCount have setters, so those two can be updated in
 * place while the other fields keep what was loaded.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;
import java.util.List;

public class VenueInfo implements Serializable {
    private String businessTime;
    private String commentGradeTotal;
    /**
     * Device names are plain strings, while venueDevicesUrls holds VenuVideo objects with their
     * own desc, device and picture fields.
     */
    private List<String> devices;
    private String isBuyCourse;
    /**
     * A String here, while VenueBean keeps the same flag as an int, so values cannot be compared
     * across the two without conversion.
     */
    private String isPraise;
    /**
     * Coordinates are text; numeric use needs parsing first, and Double.parseDouble throws
     * NumberFormatException on non-numeric text and NullPointerException on null.
     */
    private String latitude;
    private String location;
    private String longitude;
    private String orderNum;
    private List<StudentBean> outstandingStudents;
    private String praiseCount;
    private String venueArea;
    private String venueDetailedAddress;
    private List<VenuVideo> venueDevicesUrls;
    private String venueId;
    private String venueIntroduce;
    private String venueMaxPeople;
    private String venueMinPeople;
    private String venueName;
    private String venuePicUrl;
    /**
     * Same element type as venueDevicesUrls, so both lists can be shown by the same VenuVideo
     * handling.
     */
    private List<VenuVideo> venuePicUrls;
    private String venueType;
    private String venueTypeName;

    public String getBusinessTime() {
        return businessTime;
    }

    public String getCommentGradeTotal() {
        return commentGradeTotal;
    }

    /**
     * Returns the field itself, not a copy: changing the returned list changes this object, and
     * the result is null when the field was never filled.
     */
    public List<String> getDevices() {
        return devices;
    }

    public String getIsBuyCourse() {
        return isBuyCourse;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLocation() {
        return location;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public List<StudentBean> getOutstandingStudents() {
        return outstandingStudents;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    /**
     * Together with setIsPraise, lets a screen update praise state and count locally; the count is
     * text, so it must be parsed and formatted again.
     */
    public void setPraiseCount(String praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getVenueArea() {
        return venueArea;
    }

    public String getVenueDetailedAddress() {
        return venueDetailedAddress;
    }

    public List<VenuVideo> getVenueDevicesUrls() {
        return venueDevicesUrls;
    }

    public String getVenueId() {
        return venueId;
    }

    public String getVenueIntroduce() {
        return venueIntroduce;
    }

    public String getVenueMaxPeople() {
        return venueMaxPeople;
    }

    public String getVenueMinPeople() {
        return venueMinPeople;
    }

    public String getVenueName() {
        return venueName;
    }

    public String getVenuePicUrl() {
        return venuePicUrl;
    }

    public List<VenuVideo> getVenuePicUrls() {
        return venuePicUrls;
    }

    public String getVenueType() {
        return venueType;
    }

    public String getVenueTypeName() {
        return venueTypeName;
    }
}
