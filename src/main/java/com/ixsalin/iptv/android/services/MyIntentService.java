package com.ixsalin.iptv.android.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/** Receives a reminder's alarm when its programme starts, and tells the user. */
public class MyIntentService extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Toast.makeText(context, "Reminder: your programme is starting", Toast.LENGTH_LONG).show();
    }
}
