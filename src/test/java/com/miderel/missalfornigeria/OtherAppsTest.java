package com.miderel.missalfornigeria;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;

import com.google.android.material.navigation.NavigationView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.handlers.Apps;

/** The drawer's Hymn, Bible, Joyful Sound and Prayers apps: opened when installed, else offered on the store. */
@RunWith(RobolectricTestRunner.class)
public class OtherAppsTest {
    @Rule
    public final EarlierActivities earlierActivities = new EarlierActivities();


    @Test
    public void opensTheAppWhenInstalledElseOffersItsStorePage() throws Exception {
        mainActivity activity = Robolectric.buildActivity(mainActivity.class).setup().get();
        Menu drawer = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        // ids and apps pair by index, so both arrays must keep the same length and order.
        int[] ids = {R.id.hymn, R.id.bible, R.id.joyfulsound, R.id.prayers};
        String[] apps = {"catholichymn", "bible", "joyfulsound", "catholicprayers"};
        for (int i = 0; i < ids.length; i++) {
            String app = "com.miderel." + apps[i];
            activity.onNavigationItemSelected(drawer.findItem(ids[i]));
            // The offer is a framework android.app.AlertDialog, the type this shadow records.
            AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
            offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("market://details?id=" + app, shadowOf(activity).getNextStartedActivity().getDataString());

            Apps.install(activity.getApplication(), app, Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER, null);
            activity.onNavigationItemSelected(drawer.findItem(ids[i]));
            // After Apps.install the same entry starts an activity of that package instead of
            // showing the offer.
            assertEquals(app, shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
        }
    }
}
