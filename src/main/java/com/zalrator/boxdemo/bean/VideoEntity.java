/*
 * Holds one video's id, title, file path, duration and size as public fields with no methods.
 */
package com.zalrator.boxdemo.bean;

public class VideoEntity {

    public int ID;
    public String title;
    public String filePath;
    public int duration;
    public int size;
}
