/*
 * Records one refund request: the amount asked for, a check status and reason, the course, member
 * and order it belongs to, two timestamps and a service status. Every field has a plain getter and
 * setter, and nothing is validated or derived. Serializable, so an instance can travel through
 * Java object serialization.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class RefundBean implements Serializable {

    /**
     * The amount is text, so it must be parsed before any arithmetic. A null or non-numeric value
     * fails only at that parse.
     */
    private String applyAmount;
    private String checkReason;
    /**
     * checkStatus and serviceStatus are raw ints with no named values here, and both read 0 until
     * set.
     */
    private int checkStatus;
    private long courseId;
    /**
     * createTime and refundTime are longs that read 0 until set. This class fixes no time unit for
     * them.
     */
    private long createTime;
    private long memberId;
    /**
     * orderId is a String while courseId and memberId are longs, so lookups by order compare text.
     */
    private String orderId;
    private long refundTime;
    private int serviceStatus;

    public String getApplyAmount() {
        return applyAmount;
    }

    public void setApplyAmount(String applyAmount) {
        this.applyAmount = applyAmount;
    }

    public String getCheckReason() {
        return checkReason;
    }

    public void setCheckReason(String checkReason) {
        this.checkReason = checkReason;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public long getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(long refundTime) {
        this.refundTime = refundTime;
    }

    public int getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }
}
