/*
 * Drives the main screen's options menu under Robolectric. menu opens a dialog by item id and
 * returns the latest alert dialog. click presses one of that dialog's buttons, drains the main
 * looper and returns the next activity the screen started. The share test reads the chooser's
 * wrapped intent to check both the text link and the copied package file. The remove-ads tests
 * check which intent the positive button fires, depending on which apps can handle it, and that
 * the negative button starts nothing.
 */
package app.handlers;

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

import com.google.firebase.analytics.FirebaseAnalytics;
import com.miderel.missalfornigeria.EarlierActivities;
import com.miderel.missalfornigeria.R;
import com.miderel.missalfornigeria.mainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.List;

/** The menu's Share App and Remove Ads dialogs. */
@RunWith(RobolectricTestRunner.class)
public class ShareMenuListenerTest {
    @Rule
    public final EarlierActivities earlierActivities = new EarlierActivities();

    /**
     * Package id of the complete version; every store page and launch intent below is expected to
     * name it.
     */
    private static final String COMPLETE = "com.miderel.catholicmissalcombined";
    /**
     * Built, created, started and resumed per test instance, and JUnit makes a new instance for
     * each test, so every test starts from a fresh screen.
     */
    private final mainActivity activity = Robolectric.buildActivity(mainActivity.class).setup().get();

    private AlertDialog menu(int id) {
        activity.onOptionsItemSelected(activity.menu.findItem(id));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Idling before reading lets work that the click posts, rather than runs inline, start its
     * intent. getNextStartedActivity also consumes the intent, so consecutive clicks see only
     * their own, and null means nothing was started.
     */
    private Intent click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void shareAppSharesTheLinkOrTheApk() {
        // The positive button starts a chooser, and the real share intent is its EXTRA_INTENT,
        // whose text is the share message followed by this app's package id.
        Intent link = click(menu(R.id.share), DialogInterface.BUTTON_POSITIVE).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.share_message) + "com.miderel.missalfornigeria", link.getStringExtra(Intent.EXTRA_TEXT));
        List<String> events = FirebaseAnalytics.getInstance(activity).loggedEvents;
        assertEquals("share_image", events.get(events.size() - 1));

        // The negative button shares the installed package itself: a copy under the external cache
        // directory with the same byte length as sourceDir, passed as a file Uri stream.
        Intent apk = click(menu(R.id.share), DialogInterface.BUTTON_NEGATIVE).getParcelableExtra(Intent.EXTRA_INTENT);
        File copy = new File(activity.getExternalCacheDir(), "ExtractedApk/catholicmissal.apk");
        assertEquals(Uri.fromFile(copy), apk.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(new File(activity.getApplicationInfo().sourceDir).length(), copy.length());
    }

    @Test
    public void removeAdsTakeALookOpensTheCompleteVersionsStorePageAndCheckLaterCloses() {
        assertEquals("market://details?id=" + COMPLETE, click(menu(R.id.ads), DialogInterface.BUTTON_POSITIVE).getDataString());

        AlertDialog dialog = menu(R.id.ads);
        // Check later starts nothing, hence the null, and only dismisses the dialog.
        assertNull(click(dialog, DialogInterface.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void takeALookOpensTheCompleteVersionWhenInstalledElseItsWebPageWithoutAStore() throws Exception {
        // When only a browser can handle it, the fallback is the store's https page for the
        // complete version.
        Apps.onlyBrowser(activity.getApplication());
        assertEquals("https://play.google.com/store/apps/details?id=" + COMPLETE,
                click(menu(R.id.ads), DialogInterface.BUTTON_POSITIVE).getDataString());

        // Once a launcher entry for the complete version exists, the same button launches that app
        // instead of any store page.
        Apps.install(activity.getApplication(), COMPLETE, Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER, null);
        Intent launch = click(menu(R.id.ads), DialogInterface.BUTTON_POSITIVE);
        assertEquals(COMPLETE, launch.getComponent().getPackageName());
        assertTrue(launch.hasCategory(Intent.CATEGORY_LAUNCHER));
    }
}
