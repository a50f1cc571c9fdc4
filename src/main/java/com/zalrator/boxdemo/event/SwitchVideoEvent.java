/*
 * Carries a NewsData item, set at construction and replaceable through setNewsData; the reference
 * is stored as given, not copied.
 */
package com.zalrator.boxdemo.event;

import com.zalrator.boxdemo.bean.NewsData;

public class SwitchVideoEvent {
    private NewsData newsData;


    public SwitchVideoEvent(NewsData newsData) {
        this.newsData = newsData;
    }

    public NewsData getNewsData() {
        return newsData;
    }

    public void setNewsData(NewsData newsData) {
        this.newsData = newsData;
    }
}
