/*
 * Serializable holder of a file path, a file type kept as text and a video id, read only through
 * getters.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class VenueBannerBean implements Serializable {
    private String filePath;
    private String fileType;
    private String videoId;

    public String getFilePath() {
        return filePath;
    }

    public String getFileType() {
        return fileType;
    }

    public String getVideoId() {
        return videoId;
    }
}
