/*
 * Stand-in for the Easemob customer-service (kefu) SDK (com.hyphenate.chat.ChatClient). The
 * customer-service chat is an outside service and is not rebuilt: init keeps the app context,
 * login only records the user locally (any non-empty name and password, after init), and nothing
 * is sent anywhere.
 */
package com.hyphenate.chat;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.helpdesk.callback.Callback;

public class ChatClient {
    private static final ChatClient instance = new ChatClient();

    private Context context;
    private String currentUser;
    private final ChatManager chatManager = new ChatManager(this);

    public static ChatClient getInstance() {
        return instance;
    }

    public synchronized boolean init(Context context) {
        if (context == null) {
            return false;
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return true;
    }

    public Context getContext() {
        return context;
    }

    public void login(String userName, String password, Callback callback) {
        synchronized (this) {
            if (context == null) {
                if (callback != null) callback.onError(-1, "ChatClient is not initialised");
                return;
            }
            if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
                if (callback != null) callback.onError(-1, "user name or password is empty");
                return;
            }
            currentUser = userName;
        }
        if (callback != null) callback.onSuccess();
    }

    public synchronized void logout() {
        currentUser = null;
    }

    public synchronized boolean isLoggedInBefore() {
        return currentUser != null;
    }

    /** null when no one is logged in. */
    public synchronized String currentUserName() {
        return currentUser;
    }

    public ChatManager chatManager() {
        return chatManager;
    }

    public CallManager callManager() {
        return CallManager.getInstance();
    }
}
