/*
 * Serializable file entry: a path, an int fileType and a separate video path, each read through a
 * getter.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class WorkFileBean implements Serializable {
    private String filePath;
    private int fileType;
    private String videoPath;

    public String getFilePath() {
        return filePath;
    }

    public int getFileType() {
        return fileType;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
