/*
 * Opens the donate screen with a stored date position, theme and account flag, and checks the URL
 * its web view loads. It then fakes a load error and checks that the error dialog belongs to the
 * screen, sends the user to the main screen and finishes this one.
 */
package com.miderel.missalfornigeria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import dates.DateFormatter;

/** The donate screen. */
@RunWith(RobolectricTestRunner.class)
public class DonateTest {
    @Rule
    public final EarlierActivities earlierActivities = new EarlierActivities();


    @Test
    public void donatePageOfTheDayAndItsErrorGoesHome() {
        PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit()
                .putInt("DATEPOSITION", -3).putInt("THEME", 1).putInt("NoAccount", 1).apply();
        donate activity = Robolectric.buildActivity(donate.class).setup().get();
        // Query values: the date DateFormatter gives for position -3, text size 16, nocopy
        // carrying the stored position, then the theme and account flags as stored.
        assertEquals("file:///android_asset/www/donate.html?date=" + DateFormatter.dateForPosition(-3)
                + "&textsize=16&nocopy=-3&theme=1&noaccount=1", shadowOf(activity.webView).getLastLoadedUrl());

        shadowOf(activity.webView).getWebViewClient().onReceivedError(activity.webView, -2, "net::ERR", "file:///x");
        // On error, the web view is cleared to a blank page before the dialog opens.
        assertEquals("about:blank", shadowOf(activity.webView).getLastLoadedUrl());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Something went wrong", shadowOf(dialog).getTitle());
        // the dialog's window belongs to the screen: one on the application has no window token
        assertSame(activity, ((ContextWrapper) dialog.getContext()).getBaseContext());
        // The negative button finishes the screen and starts the main screen.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(mainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
