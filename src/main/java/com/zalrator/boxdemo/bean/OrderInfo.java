/*
 * Read-only, serializable holder of a single order number.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class OrderInfo implements Serializable {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }
}
