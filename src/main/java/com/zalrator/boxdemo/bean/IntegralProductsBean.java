/*
 * Serializable, read-only record of a product. It holds the id, name, description, pictures, a
 * price as text, an integer unit price, a stock-like number and a bought count. It exposes getters
 * only.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;
import java.util.List;

public class IntegralProductsBean implements Serializable {
    private int buyNum;
    private String price;
    private String shopDescribe;
    private long shopId;
    private String shopName;
    private int shopNumber;
    /**
     * This is null until filled. The getter returns this same list object, so changes a caller
     * makes to it show up in this bean.
     */
    private List<FileItem> shopPic;
    /**
     * This is an int, while price is a String, so the two can only be compared after price is
     * parsed.
     */
    private int unitPrice;

    public int getBuyNum() {
        return buyNum;
    }

    public String getPrice() {
        return price;
    }

    public String getShopDescribe() {
        return shopDescribe;
    }

    public long getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public int getShopNumber() {
        return shopNumber;
    }

    public List<FileItem> getShopPic() {
        return shopPic;
    }

    public int getUnitPrice() {
        return unitPrice;
    }
}
