package com.zalrator.boxdemo.bean;

import java.io.Serializable;

/**
 * A shop order that earns the member a commission (mall income): the goods, the buyer, the price
 * paid, the commission and the state (2 paid, 5 received, 10 settled, 11 invalid).
 */
public class OrderData implements Serializable {
    private String orderNo;
    private String goodsName;
    private String buyerName;
    private String orderPrice;
    private String commission;
    private int type;
    private String orderTime;

    public String getOrderNo() {
        return orderNo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public String getCommission() {
        return commission;
    }

    public int getType() {
        return type;
    }

    public String getOrderTime() {
        return orderTime;
    }
}
