/*
 * Serializable homework record: class and work ids as longs, class, venue, type and work names, an
 * image string, and finish progress and status as ints, all read-only through getters.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class WorkBean implements Serializable {
    private long classId;
    private String className;
    /**
     * Progress and status are plain ints with no range checked here; both stay 0 when the loaded
     * data lacks them.
     */
    private int finishProgress;
    private int finishStatus;
    private String homeWorkImg;
    private long id;
    private String typeName;
    private String venueName;
    private String workName;

    public long getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public int getFinishProgress() {
        return finishProgress;
    }

    public int getFinishStatus() {
        return finishStatus;
    }

    public String getHomeWorkImg() {
        return homeWorkImg;
    }

    public long getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getVenueName() {
        return venueName;
    }

    public String getWorkName() {
        return workName;
    }
}
