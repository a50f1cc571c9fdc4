/*
 * Serializable profile of one person in the news section. It holds personal details, a type id and
 * its display name, a venue, a praise count and a photo album list. Every field is a String or a
 * list, so numbers such as the praise count, stature and weight arrive as text and must be parsed
 * before any arithmetic. The praise flag is the only field that can be changed after the object is
 * filled.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;
import java.util.List;

public class MasterData implements Serializable {
    private String birthdate;
    private String birthplace;
    private String country;
    private String countryNation;
    private String foreignName;
    private String graduateSchool;
    private String headLogo;
    /**
     * Praise flag held as text. It is the only field in this class with a setter, so the caller
     * can record a praise toggle locally without refilling the whole profile.
     */
    private String isPraise;
    private String majorPosition;
    private String nationality;
    private String newsMasterId;
    private String newsMasterName;
    /**
     * Praise total held as a String. It is not updated when setIsPraise is called, so a caller
     * that flips the flag must adjust or reload this count itself.
     */
    private String newsMasterPraiseCount;
    private String newsMasterType;
    private String newsMasterTypeName;
    /**
     * Pictures and other files of this profile. This is null until filled, and the getter returns
     * the same list object rather than a copy.
     */
    private List<PhotoAlbum> photoAlbum;
    private String stature;
    private String venueId;
    private String venueName;
    private String weight;
    private String workingPlace;

    public String getBirthdate() {
        return birthdate;
    }

    public String getBirthplace() {
        return birthplace;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryNation() {
        return countryNation;
    }

    public String getForeignName() {
        return foreignName;
    }

    public String getGraduateSchool() {
        return graduateSchool;
    }

    public String getHeadLogo() {
        return headLogo;
    }

    public String getIsPraise() {
        return isPraise;
    }

    /**
     * This overwrites only the flag. The praise count and any other field stay as they were.
     */
    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public String getMajorPosition() {
        return majorPosition;
    }

    public String getNationality() {
        return nationality;
    }

    public String getNewsMasterId() {
        return newsMasterId;
    }

    public String getNewsMasterName() {
        return newsMasterName;
    }

    public String getNewsMasterPraiseCount() {
        return newsMasterPraiseCount;
    }

    public String getNewsMasterType() {
        return newsMasterType;
    }

    public String getNewsMasterTypeName() {
        return newsMasterTypeName;
    }

    public List<PhotoAlbum> getPhotoAlbum() {
        return photoAlbum;
    }

    public String getStature() {
        return stature;
    }

    public String getVenueId() {
        return venueId;
    }

    public String getVenueName() {
        return venueName;
    }

    public String getWeight() {
        return weight;
    }

    public String getWorkingPlace() {
        return workingPlace;
    }
}
