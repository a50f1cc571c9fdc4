package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class ReservationBean implements Serializable {
    private long courseId;
    private String courseName;

    public long getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }
}
