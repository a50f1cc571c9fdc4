package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class GiftOrderBean implements Serializable {
    private String orderId;
    private int orderState;
    private int type;
    private int venueId;

    public String getOrderId() {
        return orderId;
    }

    public int getOrderState() {
        return orderState;
    }

    public int getType() {
        return type;
    }

    public int getVenueId() {
        return venueId;
    }
}
