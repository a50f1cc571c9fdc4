/*
 * Holds one task assignment that ties a student to a class, coach and venue by long ids, plus two
 * int completion values, each with plain accessors. It is Serializable and has no checks, so an id
 * of 0 means only that nothing was set.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class TaskBean implements Serializable {

    /**
     * beCompleted and completed are independent ints, and nothing here keeps them consistent with
     * each other.
     */
    private int beCompleted;
    private long classId;
    private long coachId;
    private int completed;
    /**
     * Reads 0 until set, like every other long in this class.
     */
    private long id;
    private long studentId;
    private long venueId;

    public int getBeCompleted() {
        return beCompleted;
    }

    public void setBeCompleted(int beCompleted) {
        this.beCompleted = beCompleted;
    }

    public long getClassId() {
        return classId;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

    public long getCoachId() {
        return coachId;
    }

    public void setCoachId(long coachId) {
        this.coachId = coachId;
    }

    public int getCompleted() {
        return completed;
    }

    public void setCompleted(int completed) {
        this.completed = completed;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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
}
