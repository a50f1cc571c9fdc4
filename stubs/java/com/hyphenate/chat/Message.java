/* Stand-in for the Easemob customer-service (kefu) SDK (com.hyphenate.chat.Message): a local message. */
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class Message {
    public enum Status {
        CREATE,
        SUCCESS,
        FAIL
    }

    final String to;
    final String content;
    final String localUrl;
    final boolean sendOriginalImage;
    final Map<String, Object> attributes = new HashMap<String, Object>();
    volatile Status status = Status.CREATE;
    com.hyphenate.helpdesk.callback.Callback statusCallback;

    private Message(String to, String content, String localUrl, boolean sendOriginalImage) {
        this.to = to;
        this.content = content;
        this.localUrl = localUrl;
        this.sendOriginalImage = sendOriginalImage;
    }

    public static Message createImageSendMessage(String filePath, boolean sendOriginalImage, String toChatUsername) {
        return new Message(toChatUsername, null, filePath, sendOriginalImage);
    }

    public static Message createTxtSendMessage(String content, String toChatUsername) {
        return new Message(toChatUsername, content, null, false);
    }

    /** The text of a text message, null for an image. */
    public String getContent() {
        return content;
    }

    public void setAttribute(String name, org.json.JSONObject value) {
        attributes.put(name, value);
    }

    /** Told when a send of this message ends: onSuccess, or onError when it failed. */
    public void setMessageStatusCallback(com.hyphenate.helpdesk.callback.Callback callback) {
        statusCallback = callback;
    }

    public Status getStatus() {
        return status;
    }
}
