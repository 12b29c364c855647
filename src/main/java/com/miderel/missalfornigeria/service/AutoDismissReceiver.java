/*
 * Cancels the notification with id 1 on any broadcast it receives, without reading the intent.
 */
package com.miderel.missalfornigeria.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

/**
 * Takes down the notification that mainActivity posts (id 1).
 */
public class AutoDismissReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // cancel does nothing when that notification is not showing.
        NotificationManagerCompat.from(context).cancel(1);
    }
}
