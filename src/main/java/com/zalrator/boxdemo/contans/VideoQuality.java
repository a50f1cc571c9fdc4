/*
 * Maps each video quality purpose to the string code returned by getValue.
 */
package com.zalrator.boxdemo.contans;

/**
 * 视频质量
 */
public enum VideoQuality {
    DEFAULT("OD"),
    DOWNLOAD("LD"),
    PLAY("FD");

    private String mValue;

    VideoQuality(String value){
        mValue = value;
    }

    public String getValue() {
        return mValue;
    }
}
