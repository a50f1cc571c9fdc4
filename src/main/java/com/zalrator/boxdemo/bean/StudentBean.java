/*
 * Read-only, serializable record of a student. It holds the id, name, sex, avatar, class, venue,
 * address, description, remark and a standing note, plus used and remaining class hours. The hour
 * fields are ints, so an unfilled instance reports 0 for both.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class StudentBean implements Serializable {
    private String address;
    private String className;
    private String desc;
    /**
     * Remaining hours as an int. Nothing here checks that it stays at or above 0, or that it
     * relates to useClassHour.
     */
    private int leftClassHour;
    private String outstandingStudents;
    private String remark;
    private String studentHead;
    /**
     * This is a primitive long, so an unfilled id reads 0.
     */
    private long studentId;
    private String studentName;
    private String studentSex;
    /**
     * Hours already used. A total, for example 8 used plus 12 left giving 20, is not stored and
     * must be summed by the caller.
     */
    private int useClassHour;
    private String venueName;

    public String getAddress() {
        return address;
    }

    public String getClassName() {
        return className;
    }

    public String getDesc() {
        return desc;
    }

    public int getLeftClassHour() {
        return leftClassHour;
    }

    public String getOutstandingStudents() {
        return outstandingStudents;
    }

    public String getRemark() {
        return remark;
    }

    public String getStudentHead() {
        return studentHead;
    }

    public long getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getStudentSex() {
        return studentSex;
    }

    public int getUseClassHour() {
        return useClassHour;
    }

    public String getVenueName() {
        return venueName;
    }
}
