/*
 * Holds one filePath string, null until filled from outside.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class FileItem implements Serializable {
    private String filePath;

    public String getFilePath() {
        return filePath;
    }
}
