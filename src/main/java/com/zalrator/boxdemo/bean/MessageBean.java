package com.zalrator.boxdemo.bean;

import java.io.Serializable;

/**
 * One message of the member's message centre (messageList): type 0 order, 1 system, 2 comment,
 * 3 praise; isRead 0 while unread.
 */
public class MessageBean implements Serializable {
    private String messageId;
    private String title;
    private String content;
    private String createTime;
    private int isRead;

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }
}
