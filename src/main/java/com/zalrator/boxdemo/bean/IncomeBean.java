/*
 * Serializable, read-only record of one order that earned a commission. It holds the order id,
 * time, status, the amount actually paid, the buyer's nickname and the commission amount. It
 * offers getters only.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class IncomeBean implements Serializable {
    private String commissionAmount;
    private String memberNickname;
    private String orderId;
    private String orderPriceRealPay;
    /**
     * This is a primitive int, so it reads 0 when never filled, while the String fields here stay
     * null.
     */
    private int orderStatus;
    private String orderTime;

    public String getCommissionAmount() {
        return commissionAmount;
    }

    public String getMemberNickname() {
        return memberNickname;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderPriceRealPay() {
        return orderPriceRealPay;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderTime() {
        return orderTime;
    }
}
