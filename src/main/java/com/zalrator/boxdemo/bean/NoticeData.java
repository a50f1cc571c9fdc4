/*
 * Read-only, serializable notice: a title and its release time kept as text.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class NoticeData implements Serializable {
    private String noticeReleaseTime;
    private String noticeTitle;

    public String getNoticeReleaseTime() {
        return noticeReleaseTime;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }
}
