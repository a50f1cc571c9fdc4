/*
 * Stand-in for the Easemob customer-service (kefu) SDK (com.hyphenate.chat.ChatManager). Nothing is
 * sent anywhere: a message "sent" while a user is logged in is marked SUCCESS and its receiver
 * becomes the current chat; without a logged-in user it is marked FAIL.
 */
package com.hyphenate.chat;

import org.json.JSONObject;

public class ChatManager {
    private final ChatClient client;
    private String currentChatUsername;
    private JSONObject latestSendWeichat;

    ChatManager(ChatClient client) {
        this.client = client;
    }

    /** The receiver of the last message sent, null before any. */
    public synchronized String currentChatUsername() {
        return currentChatUsername;
    }

    /** The "weichat" attribute of the last sent message that had one. */
    public synchronized JSONObject getLatestSendWeichat() {
        return latestSendWeichat;
    }

    public synchronized void sendMessageWithoutRecord(Message message) {
        if (!client.isLoggedInBefore()) {
            message.status = Message.Status.FAIL;
            return;
        }
        message.status = Message.Status.SUCCESS;
        currentChatUsername = message.to;
        Object weichat = message.attributes.get("weichat");
        if (weichat instanceof JSONObject) {
            latestSendWeichat = (JSONObject) weichat;
        }
    }
}
