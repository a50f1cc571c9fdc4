/*
 * Read-only record of colour, quality and size strings, a picture URL and the boolean choos, which
 * defaults to false; the class has no setters, so changing the flag means replacing the object.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class Attribute implements Serializable {
    private String attributeColor;
    private String attributeQuality;
    private String attributeSize;
    private String picUrl;
    private boolean choos;

    public String getAttributeColor() {
        return attributeColor;
    }

    public String getAttributeQuality() {
        return attributeQuality;
    }

    public String getAttributeSize() {
        return attributeSize;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public boolean isChoos() {
        return choos;
    }
}
