/*
 * Holds a member's point and score figures as a serializable bean, with ids as long and every
 * count as int. Fields are declared in three groups, each followed by its accessors, but all of
 * them are independent. No method computes one value from another.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class IntegralBean implements Serializable {

    /**
     * All fields are primitives, so an unset one reads as 0 and cannot be told apart from a real
     * zero. An id of 0 may therefore mean the id was never set.
     */
    private long id;
    private long memberId;
    private int scores;
    private long studentId;
    private int totalScores;
    private long venueId;
    /**
     * surplusIntegral, totalIntegral and consumeIntegral are each set on their own, and no code
     * here keeps any sum between them.
     */
    private int surplusIntegral;
    private int totalIntegral;

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public int getScores() {
        return scores;
    }

    public void setScores(int scores) {
        this.scores = scores;
    }

    public int getSurplusIntegral() {
        return surplusIntegral;
    }

    public void setSurplusIntegral(int surplusIntegral) {
        this.surplusIntegral = surplusIntegral;
    }

    public int getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(int totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public int getTotalScores() {
        return totalScores;
    }

    public void setTotalScores(int totalScores) {
        this.totalScores = totalScores;
    }

    public long getVenueId() {
        return venueId;
    }

    public void setVenueId(long venueId) {
        this.venueId = venueId;
    }

    public long getStudentId() {
        return studentId;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    private int state;
    private int consumeIntegral;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getConsumeIntegral() {
        return consumeIntegral;
    }

    public void setConsumeIntegral(int consumeIntegral) {
        this.consumeIntegral = consumeIntegral;
    }

    /**
     * differenceValue, consumeScores and freezeScores are also plain stored ints. Each can hold at
     * most 2147483647 and wraps silently if a caller adds past that.
     */
    private int differenceValue;
    private int consumeScores;
    private int freezeScores;

    public int getFreezeScores() {
        return freezeScores;
    }

    public void setFreezeScores(int freezeScores) {
        this.freezeScores = freezeScores;
    }

    public int getDifferenceValue() {
        return differenceValue;
    }

    public void setDifferenceValue(int differenceValue) {
        this.differenceValue = differenceValue;
    }

    public int getConsumeScores() {
        return consumeScores;
    }

    public void setConsumeScores(int consumeScores) {
        this.consumeScores = consumeScores;
    }
}
