/*
 * One ranking row holding a rank, a student name and a totalIntegral, with getters only; nothing
 * here sets the fields, so they keep their defaults unless filled by deserialization or
 * reflection.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class VenueIntegralBean implements Serializable {
    private int rank;
    private String studentName;
    private int totalIntegral;

    public int getRank() {
        return rank;
    }

    public String getStudentName() {
        return studentName;
    }

    public int getTotalIntegral() {
        return totalIntegral;
    }
}
