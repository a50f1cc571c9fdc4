/*
 * Serializable bean holding a student's id and name, the class and venue names, and five int
 * fields, each behind a plain getter and setter with no checks.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class AttendanceBean implements Serializable {

    /**
     * All five int fields default to 0, so an unset value can't be told apart from an explicit
     * zero.
     */
    private int isNotTime;
    private int beLate;
    private String className;//班级名称
    private int notNoTime;
    private int onTime;
    /**
     * Id kept as a long; 0 until set.
     */
    private long studentId;//学员ID
    private String studentName;//学员姓名
    private int vacate;
    private String venueName;//场馆名称

    /**
     * Getters and setters store and return values as given; the String fields stay null until set.
     */
    public int getIsNotTime() {
        return isNotTime;
    }

    public void setIsNotTime(int isNotTime) {
        this.isNotTime = isNotTime;
    }

    public int getBeLate() {
        return beLate;
    }

    public void setBeLate(int beLate) {
        this.beLate = beLate;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getNotNoTime() {
        return notNoTime;
    }

    public void setNotNoTime(int notNoTime) {
        this.notNoTime = notNoTime;
    }

    public int getOnTime() {
        return onTime;
    }

    public void setOnTime(int onTime) {
        this.onTime = onTime;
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

    public int getVacate() {
        return vacate;
    }

    public void setVacate(int vacate) {
        this.vacate = vacate;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }


}
