/*
 * Read-only, serializable picture entry. It holds the URL, some info text, a type string and an
 * integer video marker.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class PictureSetData implements Serializable {
    private String info;
    /**
     * Video marker as a primitive int, so an unfilled entry reads 0.
     */
    private int isVideo;
    private String pictureUrl;
    private String type;

    public String getInfo() {
        return info;
    }

    public int getIsVideo() {
        return isVideo;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getType() {
        return type;
    }
}
