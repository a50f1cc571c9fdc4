/*
 * Describes one point-change entry: the amounts around the change, when it happened, and its
 * source, type, state and venue. It is a passive serializable bean with fields and accessors
 * interleaved. dateNum is declared after its own getter and setter, which Java allows because
 * field order does not affect access.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class IntegralDetailBean implements Serializable {
    /**
     * changeBefore and changeAfter are ints, but changeScore is text. Relating the change to the
     * two totals means parsing changeScore first, and a non-numeric string would make that parse
     * fail.
     */
    private int changeAfter;
    private String changeScore;
    /**
     * createTime is a long, so values beyond the int range fit without overflow.
     */
    private long createTime;

    public int getDateNum() {
        return dateNum;
    }

    public void setDateNum(int dateNum) {
        this.dateNum = dateNum;
    }

    private int dateNum;
    private long id;
    private String integralSource;
    private int integralState;
    private String integralType;
    /**
     * monthStr is kept as text beside createTime. Nothing here derives one from the other, so both
     * must be set.
     */
    private String monthStr;
    private long studentId;
    private long venueId;
    private String venueName;
    private int changeBefore;

    public int getChangeAfter() {
        return changeAfter;
    }

    public void setChangeAfter(int changeAfter) {
        this.changeAfter = changeAfter;
    }

    public int getChangeBefore() {
        return changeBefore;
    }

    public void setChangeBefore(int changeBefore) {
        this.changeBefore = changeBefore;
    }

    public String getChangeScore() {
        return changeScore;
    }

    public void setChangeScore(String changeScore) {
        this.changeScore = changeScore;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getIntegralSource() {
        return integralSource;
    }

    public void setIntegralSource(String integralSource) {
        this.integralSource = integralSource;
    }

    public int getIntegralState() {
        return integralState;
    }

    public void setIntegralState(int integralState) {
        this.integralState = integralState;
    }

    public String getIntegralType() {
        return integralType;
    }

    public void setIntegralType(String integralType) {
        this.integralType = integralType;
    }

    public String getMonthStr() {
        return monthStr;
    }

    public void setMonthStr(String monthStr) {
        this.monthStr = monthStr;
    }

    public long getStudentId() {
        return studentId;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public long getVenueId() {
        return venueId;
    }

    public void setVenueId(long venueId) {
        this.venueId = venueId;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }
}
