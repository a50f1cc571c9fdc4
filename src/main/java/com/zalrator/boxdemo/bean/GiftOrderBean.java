/*
 * Read-only order record mixing ints and strings: orderState, type, venueId, unitPrice and num are
 * ints that read 0 when absent, while ids, names, picture and createTime are strings.
 */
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

    private String shopName;
    private String shopPic;
    /**
     * The class stores no total; a line amount has to be derived from unitPrice and num, for
     * example 30 and 2 give 60, and int overflow is not checked here.
     */
    private int unitPrice;
    private int num;
    private String venueName;
    private String createTime;

    public String getShopName() {
        return shopName;
    }

    public String getShopPic() {
        return shopPic;
    }

    public int getUnitPrice() {
        return unitPrice;
    }

    public int getNum() {
        return num;
    }

    public String getVenueName() {
        return venueName;
    }

    public String getCreateTime() {
        return createTime;
    }
}
