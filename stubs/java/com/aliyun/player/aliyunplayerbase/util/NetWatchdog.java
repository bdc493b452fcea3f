// Stand-in for the Aliyun player demo's network watcher: reports the device's real connectivity changes.
package com.aliyun.player.aliyunplayerbase.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWatchdog {
    private final Context context;
    private NetChangeListener netChangeListener;
    private NetConnectedListener netConnectedListener;
    private boolean wifi;
    private boolean mobile;
    private boolean disconnected;
    private boolean watching;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            boolean wasWifi = wifi;
            boolean wasMobile = mobile;
            boolean wasDisconnected = disconnected;
            readState();
            if (wasWifi && mobile && netChangeListener != null) {
                netChangeListener.onWifiTo4G();
            } else if (wasMobile && wifi && netChangeListener != null) {
                netChangeListener.on4GToWifi();
            } else if (disconnected && !wasDisconnected && netChangeListener != null) {
                netChangeListener.onNetDisconnected();
            }
            if (netConnectedListener != null) {
                if (disconnected && !wasDisconnected) {
                    netConnectedListener.onNetUnConnected();
                } else if (!disconnected && wasDisconnected) {
                    netConnectedListener.onReNetConnected(true);
                }
            }
        }
    };

    public NetWatchdog(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setNetChangeListener(NetChangeListener listener) {
        this.netChangeListener = listener;
    }

    public void setNetConnectedListener(NetConnectedListener listener) {
        this.netConnectedListener = listener;
    }

    public void startWatch() {
        if (watching) {
            return;
        }
        readState();
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        watching = true;
    }

    public void stopWatch() {
        if (watching) {
            context.unregisterReceiver(receiver);
            watching = false;
        }
    }

    private void readState() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        wifi = connected && info.getType() == ConnectivityManager.TYPE_WIFI;
        mobile = connected && info.getType() == ConnectivityManager.TYPE_MOBILE;
        disconnected = !connected;
    }

    public interface NetChangeListener {
        void onWifiTo4G();

        void on4GToWifi();

        void onNetDisconnected();
    }

    public interface NetConnectedListener {
        void onReNetConnected(boolean isReconnect);

        void onNetUnConnected();
    }
}
