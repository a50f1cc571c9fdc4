package com.zalrator.boxdemo.http;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Watches the network between startWatch and stopWatch (a screen's onStart and onStop) and tells
 * the listener when it is lost and when it is there: onReNetConnected(true) when it came back
 * after a loss seen here, onReNetConnected(false) when it was there already (the broadcast that
 * comes right after startWatch).
 */
public class NetWatchdog {

    public interface NetConnectedListener {
        void onReNetConnected(boolean isReconnect);

        void onNetUnConnected();
    }

    private final Context context;
    private NetConnectedListener netConnectedListener;
    private boolean watching;
    private boolean lost;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                return;
            }
            if (isConnected()) {
                boolean reconnect = lost;
                lost = false;
                if (netConnectedListener != null) {
                    netConnectedListener.onReNetConnected(reconnect);
                }
            } else {
                lost = true;
                if (netConnectedListener != null) {
                    netConnectedListener.onNetUnConnected();
                }
            }
        }
    };

    public NetWatchdog(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setNetConnectedListener(NetConnectedListener listener) {
        this.netConnectedListener = listener;
    }

    public void startWatch() {
        if (watching) {
            return;
        }
        watching = true;
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void stopWatch() {
        if (!watching) {
            return;
        }
        watching = false;
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException ignored) {
            // not registered
        }
    }

    private boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
