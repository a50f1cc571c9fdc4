package com.zalrator.boxdemo.event;

/**
 * Posted when a video download is requested; it carries nothing.
 */
public class TikVideoDownloadEvent {
    public TikVideoDownloadEvent() {
    }
}
