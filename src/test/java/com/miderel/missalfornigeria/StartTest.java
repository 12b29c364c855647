/*
 * Robolectric test of the first screen after mainActivity starts with no saved preferences. It
 * checks the exact URL the reading WebView loaded, the chat flag, the one posted notification and
 * both ads. It then prints the toolbar title, the page URL and the titles of the options menu and
 * the drawer to standard output, with submenus in parentheses.
 */
package com.miderel.missalfornigeria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.navigation.NavigationView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.handlers.ReadingFragment;

/** The app starts on today's reading; run alone, it prints what the first screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final EarlierActivities earlierActivities = new EarlierActivities();


    @Test
    public void startsOnTodaysReading() {
        mainActivity activity = Robolectric.buildActivity(mainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        String url = shadowOf(ReadingFragment.webView).getLastLoadedUrl();
        // Today's date in the JVM's default zone, as yyyy-MM-dd with ASCII digits because of
        // Locale.ENGLISH.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        // The whole URL must match: on first start textsize is 16, nocopy, theme and noaccount are
        // 0, and m carries fixed HTML.
        assertEquals("file:///android_asset/www/index-1.html?date=" + today + "&textsize=16&nocopy=0&theme=0"
                + "&noaccount=0&m=<h5><b>Appreciation</b></h5><h6>God Bless you</h6>", url);
        // Read with a default of false, so start-up must have written true.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("IsChatEnabled", false));
        assertEquals(1, shadowOf(activity.getSystemService(android.app.NotificationManager.class)).size());
        // The banner's request field is set only by loadAd, so a non-null value means the banner
        // was loaded.
        assertNotNull(activity.adView.request);
        assertTrue(activity.interstitialAd.isLoaded());

        // Printed rather than asserted, to show what the screen holds when the test is run alone.
        System.out.println("Title: " + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        System.out.println("Reading page: " + url);
        System.out.println("Menu: " + titles(activity.menu));
        System.out.println("Drawer: " + titles(((NavigationView) activity.findViewById(R.id.nav_view)).getMenu()));
    }

    /**
     * Joins a menu's titles with ", " and puts each submenu's titles, built the same way, in
     * parentheses after its item; items A and B, where B holds C and D, give "A, B (C, D)".
     */
    private static String titles(Menu menu) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) {
            titles.append(i == 0 ? "" : ", ").append(menu.getItem(i).getTitle());
            if (menu.getItem(i).hasSubMenu()) {
                titles.append(" (").append(titles(menu.getItem(i).getSubMenu())).append(")");
            }
        }
        return titles.toString();
    }
}
