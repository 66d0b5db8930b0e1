/*
 * Shows a short network-error toast whenever a broadcast arrives while NetworkUtils reports no
 * usable network.
 */
package com.alpha.book.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.alpha.book.R;

import app.util.NetworkUtils;

/**
 * Registered by MainActivityX for connectivity and Wi-Fi changes: tells the user when the device
 * has lost its network.
 */
public class NetWorkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Nothing happens while the network is available, and repeats are not filtered: each
        // broadcast received while offline shows the toast again.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show();
        }
    }
}
