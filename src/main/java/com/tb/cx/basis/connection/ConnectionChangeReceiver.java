package com.tb.cx.basis.connection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tb.cx.basis.ToasUtils;

/**
 * Listens for connectivity changes (registered by QTCApplication) and tells the user once when the
 * network is lost; nothing is shown while it stays down or when it comes back.
 */
public class ConnectionChangeReceiver extends BroadcastReceiver {

    private boolean connected = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        boolean now = info != null && info.isConnected();
        if (!now && connected) {
            ToasUtils.toasShorts(context, "网络连接已断开，请检查网络设置");
        }
        connected = now;
    }
}
