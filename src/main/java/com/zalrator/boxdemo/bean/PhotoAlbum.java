/*
 * Read-only, serializable pair of a file type and its address.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class PhotoAlbum implements Serializable {
    private String fileType;
    private String photoAlbum;

    public String getFileType() {
        return fileType;
    }

    public String getPhotoAlbum() {
        return photoAlbum;
    }
}
