/*
 * Serializable, fully mutable record of one event. It holds an id, a name, an image URL, an
 * address, and start and end times. Every field has a getter and a setter, and the times are kept
 * as plain strings, so no parsing or ordering check between start and end happens here.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class MatchBean implements Serializable {
    private String eventId;
    private String eventName;
    private String imgUrl;
    private String matchAddress;
    /**
     * Start time as text. Nothing here checks its format or that it falls before endTime.
     */
    private String startTime;
    private String endTime;

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getMatchAddress() {
        return matchAddress;
    }

    public void setMatchAddress(String matchAddress) {
        this.matchAddress = matchAddress;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
