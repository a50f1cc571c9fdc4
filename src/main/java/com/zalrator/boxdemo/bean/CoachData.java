/*
 * Serializable bean describing a coach: coach and venue ids, name, position, profile text, main
 * photo, professional and work-experience text, a creation time and a list of PhotoAlbum entries.
 * Each field has a plain getter and setter with no checks.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;
import java.util.List;

public class CoachData implements Serializable {
    private String coachId;
    private String coachPosition;
    private String coachName;
    /**
     * Java serialization of a CoachData also writes this list, so when it holds entries PhotoAlbum
     * and the list implementation must be serializable for it to succeed.
     */
    private List<PhotoAlbum> photoAlbum;
    private String coachProfile;
    /**
     * A long that defaults to 0; no unit or format is applied here.
     */
    private long createTime;
    private String mainPhoto;
    private String professional;
    private String venueId;
    private String workExperience;

    public String getCoachId() {
        return coachId;
    }

    public void setCoachId(String coachId) {
        this.coachId = coachId;
    }

    public String getCoachPosition() {
        return coachPosition;
    }

    public void setCoachPosition(String coachPosition) {
        this.coachPosition = coachPosition;
    }

    public String getCoachName() {
        return coachName;
    }

    public void setCoachName(String coachName) {
        this.coachName = coachName;
    }

    public String getCoachProfile() {
        return coachProfile;
    }

    public void setCoachProfile(String coachProfile) {
        this.coachProfile = coachProfile;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getMainPhoto() {
        return mainPhoto;
    }

    public void setMainPhoto(String mainPhoto) {
        this.mainPhoto = mainPhoto;
    }

    public String getProfessional() {
        return professional;
    }

    public void setProfessional(String professional) {
        this.professional = professional;
    }

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public String getWorkExperience() {
        return workExperience;
    }

    public void setWorkExperience(String workExperience) {
        this.workExperience = workExperience;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through it change this bean; null until
     * set.
     */
    public List<PhotoAlbum> getPhotoAlbum() {
        return photoAlbum;
    }

    /**
     * Keeps the caller's list reference.
     */
    public void setPhotoAlbum(List<PhotoAlbum> photoAlbum) {
        this.photoAlbum = photoAlbum;
    }
}
