/*
 * Serializable record of one venue: its id, name, type name, picture URL, location, distance and
 * total comment grade as text, plus a praise flag and a praise count. Only isPraise and praise
 * have setters, so only these two can change after the object is filled.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class VenueBean implements Serializable {
    private String commentGradeTotal;
    private String distance;
    private int isPraise;
    private String location;
    /**
     * The praise count is a long and isPraise an int here, unlike the text values of the other
     * fields.
     */
    private long praise;
    private String venueId;
    private String venueName;
    private String venuePicUrl;
    private String venueTypeName;

    public String getCommentGradeTotal() {
        return commentGradeTotal;
    }

    public String getDistance() {
        return distance;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public String getLocation() {
        return location;
    }

    public long getPraise() {
        return praise;
    }

    public void setPraise(long praise) {
        this.praise = praise;
    }

    public String getVenueId() {
        return venueId;
    }

    public String getVenueName() {
        return venueName;
    }

    public String getVenuePicUrl() {
        return venuePicUrl;
    }

    public String getVenueTypeName() {
        return venueTypeName;
    }
}
