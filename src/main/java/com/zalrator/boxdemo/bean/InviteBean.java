/*
 * Models one job posting: pay range, grade, location, requirements, title, headcount, contact
 * details, venue data, timestamps, distance and a list of welfare types. It is a serializable
 * holder with one getter and one setter per field and no other behavior.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;
import java.util.List;

public class InviteBean implements Serializable {
    /**
     * compensationMax and compensationMin are Strings, so sorting or comparing pay by value needs
     * a parse first. As text, "9000" sorts after "10000".
     */
    private String compensationMax;
    private String compensationMin;
    /**
     * createTime and updateTime are text that nothing here parses, so their format is whatever the
     * setter received.
     */
    private String createTime;
    /**
     * isOnline is a String rather than a boolean. Callers must compare it against the exact text
     * value in use instead of testing it directly.
     */
    private String isOnline;
    private String jobGrade;
    private String jobLocation;
    private String jobRequirements;
    private String jobTitle;
    /**
     * phone and weChat hold the posting's contact details as given, and neither is checked or
     * formatted.
     */
    private String phone;
    /**
     * recruitingNumbers is also a String, so any arithmetic on the headcount needs parsing first.
     */
    private String recruitingNumbers;
    /**
     * timePassed is stored separately from createTime and is not computed by the bean. The two can
     * disagree if only one is updated.
     */
    private String timePassed;
    private String updateTime;
    /**
     * The venue ids, venueTypeId and venueInviteId are strings compared as text.
     */
    private String venueId;
    private String venueInviteId;
    private String venueTypeId;
    private String weChat;
    private String venueName;
    private String venuePicUrl;
    /**
     * distance is stored ready-made, and nothing here measures it from jobLocation.
     */
    private String distance;
    /**
     * getWelfareType returns the stored list itself, so edits by a caller show up in this bean.
     */
    private List<String> welfareType;

    public String getCompensationMax() {
        return compensationMax;
    }

    public void setCompensationMax(String compensationMax) {
        this.compensationMax = compensationMax;
    }

    public String getCompensationMin() {
        return compensationMin;
    }

    public void setCompensationMin(String compensationMin) {
        this.compensationMin = compensationMin;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    public String getJobGrade() {
        return jobGrade;
    }

    public void setJobGrade(String jobGrade) {
        this.jobGrade = jobGrade;
    }

    public String getJobLocation() {
        return jobLocation;
    }

    public void setJobLocation(String jobLocation) {
        this.jobLocation = jobLocation;
    }

    public String getJobRequirements() {
        return jobRequirements;
    }

    public void setJobRequirements(String jobRequirements) {
        this.jobRequirements = jobRequirements;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRecruitingNumbers() {
        return recruitingNumbers;
    }

    public void setRecruitingNumbers(String recruitingNumbers) {
        this.recruitingNumbers = recruitingNumbers;
    }

    public String getTimePassed() {
        return timePassed;
    }

    public void setTimePassed(String timePassed) {
        this.timePassed = timePassed;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public String getVenueInviteId() {
        return venueInviteId;
    }

    public void setVenueInviteId(String venueInviteId) {
        this.venueInviteId = venueInviteId;
    }

    public String getVenueTypeId() {
        return venueTypeId;
    }

    public void setVenueTypeId(String venueTypeId) {
        this.venueTypeId = venueTypeId;
    }

    public String getWeChat() {
        return weChat;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }

    public List<String> getWelfareType() {
        return welfareType;
    }

    public void setWelfareType(List<String> welfareType) {
        this.welfareType = welfareType;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public String getVenuePicUrl() {
        return venuePicUrl;
    }

    public void setVenuePicUrl(String venuePicUrl) {
        this.venuePicUrl = venuePicUrl;
    }
}
