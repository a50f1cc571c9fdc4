/*
 * Stand-in for the Easemob customer-service (kefu) SDK (com.hyphenate.chat.ChatManager). Nothing is
 * sent anywhere: a message "sent" while a user is logged in is marked SUCCESS and its receiver
 * becomes the current chat; without a logged-in user it is marked FAIL. sendMessage also keeps the
 * message in the conversation of the logged-in user with its receiver, for as long as the process runs. No agent ever
 * answers by itself: receiveVideoTicket is the service's push of an agent's video call, which only a
 * caller standing in for the agent (a test) makes here.
 */
package com.hyphenate.chat;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatManager {
    private final ChatClient client;
    private String currentChatUsername;
    private JSONObject latestSendWeichat;
    private final Map<String, List<Message>> conversations = new HashMap<String, List<Message>>();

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
            if (message.statusCallback != null) {
                message.statusCallback.onError(0, "not logged in");
            }
            return;
        }
        message.status = Message.Status.SUCCESS;
        currentChatUsername = message.to;
        Object weichat = message.attributes.get("weichat");
        if (weichat instanceof JSONObject) {
            latestSendWeichat = (JSONObject) weichat;
        }
        if (message.statusCallback != null) {
            message.statusCallback.onSuccess();
        }
    }

    public synchronized void sendMessage(Message message) {
        sendMessageWithoutRecord(message);
        getConversation(message.to).add(message);
    }

    /**
     * The messages the logged-in user sent to the user, oldest first (the list itself, kept by the
     * client).
     */
    public synchronized List<Message> getConversation(String username) {
        String key = client.currentUserName() + "/" + username;
        List<Message> messages = conversations.get(key);
        if (messages == null) {
            messages = new ArrayList<Message>();
            conversations.put(key, messages);
        }
        return messages;
    }

    /**
     * An agent's video call reaches the logged-in visitor: its ticket (a JSON object, see
     * EMediaManager) and the agent's nickname are queued for CallManager, which joins the call and
     * announces it by broadcast. Returns at once when no one is logged in.
     */
    public void receiveVideoTicket(String ticket, String agentNickname) {
        if (!client.isLoggedInBefore()) {
            return;
        }
        client.callManager().putTicket(new CallManager.TicketEntity(ticket, agentNickname, null));
    }
}
