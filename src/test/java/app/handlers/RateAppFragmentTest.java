/*
 * Robolectric tests for the contact screen, reached through the navigation drawer's contact item.
 * They press its buttons and check the dialogs shown, the intents started, the isRated and version
 * preferences, and the copied APK. The helpers idle the main looper after each click so that
 * posted work, such as dialog callbacks, runs before the checks.
 */
package app.handlers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.miderel.missalfornigeria.EarlierActivities;
import com.miderel.missalfornigeria.R;
import com.miderel.missalfornigeria.mainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;


/** Contact (RateAppFragment): rate dialog, share dialog, rate button, email, version line. */
@RunWith(RobolectricTestRunner.class)
public class RateAppFragmentTest {
    @Rule
    public final EarlierActivities earlierActivities = new EarlierActivities();

    /**
     * Store link that the rate paths should open when a store app can handle it.
     */
    private static final String STORE = "market://details?id=com.miderel.missalfornigeria";
    private mainActivity activity;

    private void open() {
        activity = Robolectric.buildActivity(mainActivity.class).setup().get();
        // Selecting the menu item directly opens the contact fragment without opening the drawer.
        activity.onNavigationItemSelected(((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().findItem(R.id.contact));
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * The rate dialog may be a platform or an AppCompat AlertDialog, so the button is fetched from
     * whichever type it is.
     */
    private static void click(android.app.Dialog dialog, int button) {
        (dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(button)
                : ((androidx.appcompat.app.AlertDialog) dialog).getButton(button)).performClick();
        idle();
    }

    /**
     * Pops the next started intent, so each call returns a later one, or null when none is left.
     */
    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private boolean isRated() {
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("isRated", false);
    }

    @Test
    public void contactButtons() throws Exception {
        open();
        assertEquals("Current Version: 8.4.4", ((TextView) activity.findViewById(R.id.version)).getText().toString());
        // Opening the contact screen sets HAS_HELPED_AGAIN2 to true.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("HAS_HELPED_AGAIN2", false));

        click(R.id.fab);
        android.app.Dialog rate = ShadowDialog.getLatestDialog();
        // The positive button opens the store and marks the app as rated.
        click(rate, DialogInterface.BUTTON_POSITIVE);
        assertEquals(STORE, nextStarted().getDataString());
        assertTrue(isRated());

        click(R.id.FeedbackButton);
        AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
        click(share, DialogInterface.BUTTON_POSITIVE);
        // Share intents are wrapped in a chooser, and the real intent is its EXTRA_INTENT.
        Intent link = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.share_message) + "com.miderel.missalfornigeria", link.getStringExtra(Intent.EXTRA_TEXT));
        // The negative button shares the installed APK itself: it must be copied under the
        // external cache as ExtractedApk/catholicmissal.apk, byte for byte equal to the file at
        // sourceDir.
        click(share, DialogInterface.BUTTON_NEGATIVE);
        Intent apk = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        File copy = new File(activity.getExternalCacheDir(), "ExtractedApk/catholicmissal.apk");
        assertEquals(Uri.fromFile(copy), apk.getParcelableExtra(Intent.EXTRA_STREAM));
        assertArrayEquals(Files.readAllBytes(new File(activity.getApplicationInfo().sourceDir).toPath()),
                Files.readAllBytes(copy.toPath()));

        // This button goes to the store with no dialog in between.
        click(R.id.FeedbackButton2);
        assertEquals(STORE, nextStarted().getDataString());

        click(R.id.FeedbackButton3);
        Intent email = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", email.getType());
        assertEquals("Catholic Missal App", email.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void rateDialogNoClosesAndNoStoreAppFallsBackToTheWebPage() throws Exception {
        open();
        click(R.id.fab);
        android.app.Dialog rate = ShadowDialog.getLatestDialog();
        click(rate, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(rate.isShowing());
        // The negative button closes the dialog and starts nothing.
        assertNull(nextStarted());

        // With only a browser installed the market link fails, so the same button falls back to
        // the https store page and still sets isRated.
        Apps.onlyBrowser(activity.getApplication());
        click(R.id.FeedbackButton2);
        assertEquals("https://play.google.com/store/apps/details?id=com.miderel.missalfornigeria", nextStarted().getDataString());
        assertTrue(isRated());
    }

    @Test
    public void anOutdatedVersionLineOpensTheStorePage() {
        // Written before open, so the version line is already shown with this value applied.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("LatestVersion", 89).apply();
        open();
        TextView version = activity.findViewById(R.id.version);
        assertEquals("Current Version: 8.4.4 (outdated)\n    Please click here to update", version.getText().toString());
        // An outdated version line is clickable and leads to the store.
        click(R.id.version);
        assertEquals(STORE, nextStarted().getDataString());
    }
}
