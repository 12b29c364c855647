/*
 * Robolectric test of the notification mainActivity posts on start. It reads the notification back
 * from the shadow NotificationManager and starts a new mainActivity with the notification's tap
 * intent. It starts another with the ApiClicked extra, then calls AutoDismissReceiver.onReceive
 * directly. start() builds a full activity and idles the main looper, so work posted during
 * creation is done before the checks.
 */
package com.miderel.missalfornigeria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.miderel.missalfornigeria.service.AutoDismissReceiver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.handlers.RateAppFragment;

/** The notification's tap opens Contact, ApiClicked opens the store page, AutoDismissReceiver cancels it. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    @Rule
    public final EarlierActivities earlierActivities = new EarlierActivities();


    private static mainActivity start(Intent intent) {
        mainActivity activity = Robolectric.buildActivity(mainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void tapOpensContactApiClickedOpensTheStoreAndTheReceiverCancels() {
        mainActivity activity = start(null);
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        // The notification is looked up under id 1; any other id gives null, and the next line
        // then throws.
        Notification notification = shadowOf(manager).getNotification(1);
        // from Android 8 a notification is shown only on a channel the app has made
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        // getSavedIntent reads the Intent held inside the PendingIntent, so it can be used to
        // start a new activity.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();

        mainActivity reopened = start(tap);
        // The tap lands on a mainActivity whose container_frame holds RateAppFragment.
        assertTrue(reopened.getSupportFragmentManager().findFragmentById(R.id.container_frame) instanceof RateAppFragment);

        mainActivity fromApi = start(new Intent(activity, mainActivity.class).putExtra("ApiClicked", "yes"));
        assertEquals("market://details?id=com.miderel.missalfornigeria", shadowOf(fromApi).getNextStartedActivity().getDataString());

        new AutoDismissReceiver().onReceive(activity, new Intent(activity, AutoDismissReceiver.class));
        // size() counts posted notifications, so zero means the receiver cancelled it.
        assertEquals(0, shadowOf(manager).size());
    }
}
