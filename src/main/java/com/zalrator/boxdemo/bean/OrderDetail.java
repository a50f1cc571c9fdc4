/*
 * Read-only, serializable line of an order. It holds a product's name, price, quantity and
 * picture, the chosen colour, quality and size, and a separate file path. Quantity and price are
 * Strings, so any total must be computed by parsing them elsewhere.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class OrderDetail implements Serializable {
    private String attributeColor;
    private String attributeQuality;
    private String attributeSize;
    private String commodityName;
    /**
     * Quantity as text. A line total such as "2" times "15.00" giving 30.00 needs both values
     * parsed first.
     */
    private String commodityNum;
    private String commodityPicUrl;
    private String commodityPrice;
    /**
     * A file path kept apart from commodityPicUrl. This class never relates the two.
     */
    private String filePath;

    public String getAttributeColor() {
        return attributeColor;
    }

    public String getAttributeQuality() {
        return attributeQuality;
    }

    public String getAttributeSize() {
        return attributeSize;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getCommodityNum() {
        return commodityNum;
    }

    public String getCommodityPicUrl() {
        return commodityPicUrl;
    }

    public String getCommodityPrice() {
        return commodityPrice;
    }

    public String getFilePath() {
        return filePath;
    }
}
