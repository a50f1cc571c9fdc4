package com.zalrator.boxdemo.bean;

import java.io.Serializable;

/**
 * A coupon of the member: amount off when the goods total reaches fullAmount, valid from
 * startTime to endTime (ms). status: 0 usable, 1 used, 2 expired; usable (at checkout) "1" when
 * the order reaches the threshold.
 */
public class CouponBean implements Serializable {
    private String memberCouponId;
    private String couponName;
    private String amount;
    private String fullAmount;
    private String startTime;
    private String endTime;
    private String status;
    private String explain;
    private String usable;

    public String getMemberCouponId() {
        return memberCouponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getAmount() {
        return amount;
    }

    public String getFullAmount() {
        return fullAmount;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStatus() {
        return status;
    }

    public String getExplain() {
        return explain;
    }

    public String getUsable() {
        return usable;
    }
}
