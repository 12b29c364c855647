/*
 * Robolectric tests of mainActivity's reading screen. After each action they read the URL the
 * static ReadingFragment.webView last loaded, and the default shared preferences that hold
 * DATEPOSITION, TSIZE, THEME and MESSAGE. Options-menu items go through select(), which calls
 * onOptionsItemSelected and idles the main looper; drawer items go through
 * onNavigationItemSelected. shippedReadings reads readings.js by a relative path, so these tests
 * must run with the module folder as the working directory.
 */
package com.miderel.missalfornigeria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.DatePicker;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.handlers.ReadingChromeClient;
import app.handlers.ReadingFragment;
import dates.DateFormatter;

/** The reading of a day, moving between days, the page's look, back. */
@RunWith(RobolectricTestRunner.class)
public class ReadingsTest {
    @Rule
    public final EarlierActivities earlierActivities = new EarlierActivities();


    /**
     * Builds and fully starts a new mainActivity, then runs posted main-looper work so start-up is
     * done before the caller checks anything.
     */
    private static mainActivity start() {
        mainActivity activity = Robolectric.buildActivity(mainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * idle() after each item lets any page load or dialog it posts happen before checks.
     */
    private static void select(mainActivity activity, int id) {
        activity.onOptionsItemSelected(activity.menu.findItem(id));
        idle();
    }

    private static String shownUrl() {
        // The WebView is static, so after several start() calls this is whatever page any of them
        // loaded last.
        return shadowOf(ReadingFragment.webView).getLastLoadedUrl();
    }

    private static SharedPreferences preferences(mainActivity activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity);
    }

    /** The readings of a date as the shipped page data holds them. */
    static String shippedReadings(String date) throws Exception {
        // Read from the source tree relative to the working directory, not from the packaged
        // assets.
        String data = new String(Files.readAllBytes(Paths.get("src/main/assets/www/readings.js")), StandardCharsets.UTF_8);
        // Matches one line of the form "<date>": "<text>", with an optional trailing comma; the
        // group is greedy and '.' stops at a line end. For example, the line "2021-06-13": "A
        // \"B\"\nC", gives the group A \"B\"\nC. assertTrue makes a missing date fail the test.
        Matcher entry = Pattern.compile("\"" + date + "\": \"(.*)\",?\\s*$", Pattern.MULTILINE).matcher(data);
        assertTrue(entry.find());
        // Undoes the escaped newline first, then the escaped quote, so the example becomes A "B",
        // a real line break, then C.
        return entry.group(1).replace("\\n", "\n").replace("\\\"", "\"");
    }

    @Test
    public void readingPageHandsItsTextToTheApp() throws Exception {
        mainActivity activity = start();
        WebView webView = ReadingFragment.webView;
        ReadingChromeClient client = (ReadingChromeClient) shadowOf(webView).getWebChromeClient();
        String readings = shippedReadings("2021-06-13");
        // A one-element array, because the lambda cannot assign to a local variable.
        boolean[] answered = new boolean[1];

        // An alert whose message is the readings is handled by the client itself: it returns true,
        // saves the text under MESSAGE, completes the JsResult (the receiver runs on confirm or
        // cancel) and opens no dialog.
        assertTrue(client.onJsAlert(webView, shownUrl(), readings, new JsResult(result -> answered[0] = true)));
        assertEquals(readings, preferences(activity).getString("MESSAGE", ""));
        assertTrue(answered[0]);
        assertNull(ShadowDialog.getLatestDialog());

        // any other alert is a plain dialog, and MESSAGE keeps the readings
        client.onJsAlert(webView, shownUrl(), "Thank you", new JsResult(result -> { }));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(readings, preferences(activity).getString("MESSAGE", ""));
    }

    @Test
    public void previousAndNextDayShowThatDaysReading() {
        mainActivity activity = start();
        // prev and next move DATEPOSITION, a day offset from today: 0 to -1 here, then -1 to 0 to
        // 1 below.
        select(activity, R.id.prev);
        assertEquals(-1, preferences(activity).getInt("DATEPOSITION", 0));
        // "date=" and "&" bracket the parameter, so its whole value must match.
        assertTrue(shownUrl().contains("date=" + DateFormatter.dateForPosition(-1) + "&"));

        select(activity, R.id.next);
        select(activity, R.id.next);
        assertEquals(1, preferences(activity).getInt("DATEPOSITION", 0));
        assertTrue(shownUrl().contains("date=" + DateFormatter.dateForPosition(1) + "&"));
        // The action bar subtitle names the same day, as DateFormatter.format gives it for offset
        // 1.
        assertEquals(DateFormatter.format(1), activity.getSupportActionBar().getSubtitle());
    }

    @Test
    public void pickedDateIsShownAndNamedInTheBar() {
        mainActivity activity = start();
        select(activity, R.id.selectDate);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        DatePicker picker = dialog.findViewById(R.id.date_picker);
        // The picker is limited to 2021-01-01 through 2021-10-31, converted by the activity's own
        // toMillis.
        assertEquals(activity.toMillis("2021-01-01"), picker.getMinDate());
        assertEquals(activity.toMillis("2021-10-31"), picker.getMaxDate());

        // DatePicker months count from 0, so 4 is May and the checks expect 2021-05-03.
        picker.updateDate(2021, 4, 3);
        dialog.findViewById(R.id.gotodate).performClick();
        idle();

        // The position is the signed day count from today, negative once today is past that date;
        // on 2021-05-10, for example, it would be -7.
        long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.of(2021, 5, 3));
        assertEquals(days, preferences(activity).getInt("DATEPOSITION", 0));
        assertTrue(shownUrl().startsWith("file:///android_asset/www/index-1.html?date=2021-05-03&"));
        assertEquals("Monday, 3 May 2021", activity.getSupportActionBar().getSubtitle());
        // gotodate also closes the picker dialog.
        assertFalse(dialog.isShowing());

        // a date of standard time picked on a day of summer time is still whole days away
        TimeZone zone = TimeZone.getTimeZone("America/New_York");
        LocalDate standard = LocalDate.of(2021, 1, 20);
        // Picks a zone on summer time now (New York, or Sydney when New York is not) with a date
        // in that zone's standard time. The two midnights are then a whole number of days plus or
        // minus one hour apart in milliseconds.
        if (!zone.inDaylightTime(new Date())) {
            zone = TimeZone.getTimeZone("Australia/Sydney");
            standard = LocalDate.of(2021, 7, 20);
        }
        TimeZone local = TimeZone.getDefault();
        // setDefault changes the zone for the whole JVM, including LocalDate.now below, so the
        // finally block puts the old zone back for later tests.
        TimeZone.setDefault(zone);
        try {
            select(activity, R.id.selectDate);
            dialog = ShadowAlertDialog.getLatestAlertDialog();
            ((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(2021, standard.getMonthValue() - 1, standard.getDayOfMonth());
            dialog.findViewById(R.id.gotodate).performClick();
            idle();
            // Despite that extra or missing hour, the stored position must still equal the
            // whole-day count.
            assertEquals(ChronoUnit.DAYS.between(LocalDate.now(), standard), preferences(activity).getInt("DATEPOSITION", 0));
            assertTrue(shownUrl().contains("date=" + standard + "&"));
        } finally {
            TimeZone.setDefault(local);
        }
    }

    @Test
    public void zoomChangesTheTextSizeWithinItsBounds() {
        mainActivity activity = start();
        select(activity, R.id.zoomin);
        // One zoom-in takes TSIZE to 26, and the WebView's minimum font size follows it.
        assertEquals(26, preferences(activity).getInt("TSIZE", 0));
        assertEquals(26, ReadingFragment.webView.getSettings().getMinimumFontSize());
        for (int i = 0; i < 10; i++) {
            select(activity, R.id.zoomin);
        }
        // Ten more zoom-ins end at the upper bound 38, and twenty zoom-outs end at the lower bound
        // 11, so presses past a bound are ignored.
        assertEquals(38, preferences(activity).getInt("TSIZE", 0));
        for (int i = 0; i < 20; i++) {
            select(activity, R.id.zoomout);
        }
        assertEquals(11, preferences(activity).getInt("TSIZE", 0));
        assertEquals(11, ReadingFragment.webView.getSettings().getMinimumFontSize());
    }

    @Test
    public void themeFlipsAndTheScreenRestartsInThatMode() {
        mainActivity activity = start();
        select(activity, R.id.theme);
        // A flip stores THEME 1 and restarts mainActivity; start() builds that new activity, which
        // runs in night mode and loads the page with theme=1.
        assertEquals(1, preferences(activity).getInt("THEME", 0));
        assertEquals(mainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        start();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(shownUrl().contains("&theme=1&"));

        select(activity, R.id.theme);
        // Flipping through the first activity still works; the read defaults to 1, so the key must
        // really hold 0.
        assertEquals(0, preferences(activity).getInt("THEME", 1));
        start();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void drawerPagesOpenInTheReadingScreen() {
        mainActivity activity = start();
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        // Entries and expected page prefixes pair by index; home returns to the dated index page.
        // The failure message is the URL actually shown.
        int[] entries = {R.id.nigeria, R.id.rosary, R.id.covid, R.id.home};
        String[] pages = {"www/p19.html", "www/r1.html", "www/r2.html", "www/index-1.html?date="};
        for (int i = 0; i < entries.length; i++) {
            activity.onNavigationItemSelected(drawer.getMenu().findItem(entries[i]));
            idle();
            assertTrue(shownUrl(), shownUrl().startsWith("file:///android_asset/" + pages[i]));
        }
    }

    @Test
    public void backClosesTheDrawerThenAsksOnceThenExits() {
        mainActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Opened without animation, so the drawer is fully open at once.
        drawer.openDrawer(Gravity.START, false);
        activity.onBackPressed();
        // the drawer slides shut as frames are drawn
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        // Idling only moves the clock, and the drawer's slide is stepped when the view is drawn;
        // twenty 50 ms steps with a draw each give it one second.
        for (int frame = 0; frame < 20; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            activity.getWindow().getDecorView().draw(canvas);
        }
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        // Closing the drawer uses up that Back press, so no exit prompt shows yet.
        assertFalse(activity.snackbar.isShown());

        activity.onBackPressed();
        idle();
        // The second Back shows the snackbar prompt and keeps the activity; the third, with no
        // time passed, finishes it.
        assertTrue(activity.snackbar.isShown());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void interstitialShowsOnADayChangeAndANewOneLoadsLater() {
        mainActivity activity = start();
        // Start-up leaves an interstitial that is already loaded.
        assertTrue(activity.interstitialAd.isLoaded());

        select(activity, R.id.next);
        // the ad was shown and closed: the reading of the next day is on and no ad is held
        assertNull(activity.interstitialAd);
        assertTrue(shownUrl().contains("date=" + DateFormatter.dateForPosition(1) + "&"));

        // Five seconds of looper time lets the next interstitial be created and loaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNotNull(activity.interstitialAd);
        assertTrue(activity.interstitialAd.isLoaded());
    }
}
