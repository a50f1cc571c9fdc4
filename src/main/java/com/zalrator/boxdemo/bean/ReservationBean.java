package com.zalrator.boxdemo.bean;

import java.io.Serializable;

/**
 * A booked slot at a venue (SubscribePlaceActivity): the course booked (project), who comes, the
 * start and end, and its state as the tab of my appointments that shows it.
 */
public class ReservationBean implements Serializable {
    private long courseId;
    private String courseName;
    private String baseName;
    private String name;
    private String phone;
    private String beginTime;
    private String endTime;
    private int status;

    public long getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getBaseName() {
        return baseName;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getStatus() {
        return status;
    }
}
