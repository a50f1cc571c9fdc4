/*
 * Holds one ranking row: a rank position, a student id, name and head image string, an integral
 * total and a venue name, each with a plain getter and setter. Values are stored exactly as set.
 * Nothing here sorts rows or keeps rank consistent with totalIntegral.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class RankBean implements Serializable {

    /**
     * Primitive int, so an unset rank reads as 0 and cannot be told apart from a real 0.
     */
    private int rank;
    private String studentHead;
    /**
     * A long rather than an int, so ids beyond the int range fit.
     */
    private long studentId;
    private String studentName;
    private int totalIntegral;
    private String venueName;

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getStudentHead() {
        return studentHead;
    }

    public void setStudentHead(String studentHead) {
        this.studentHead = studentHead;
    }

    public long getStudentId() {
        return studentId;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public int getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(int totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }
}
