/*
 * Drives the reading page's WebChromeClient and WebViewClient directly. start builds the main
 * screen, idles the main looper so queued work runs, then takes the fragment's static WebView and
 * its last loaded URL. Each test raises a JavaScript confirm, a prompt or a load error on that
 * URL. It then checks the dialog shown, the intent started, the saved preferences and any reload.
 */
package app.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.EditText;

import com.miderel.missalfornigeria.EarlierActivities;
import com.miderel.missalfornigeria.mainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The reading page's dialogs. */
@RunWith(RobolectricTestRunner.class)
public class PageDialogsTest {
    @Rule
    public final EarlierActivities earlierActivities = new EarlierActivities();

    private mainActivity activity;
    private WebView webView;
    private String url;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(mainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // webView is static on ReadingFragment, so this is the one the activity just set up.
        webView = ReadingFragment.webView;
        url = shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void donationConfirmSendsTheEmailAndReloadsThePage() {
        boolean[] confirmed = new boolean[1];
        // The JsResult lambda records whether the page's confirm ended as confirmed.
        shadowOf(webView).getWebChromeClient().onJsConfirm(webView, url, "Support us?", new JsResult(r -> confirmed[0] = r.getResult()));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The support dialog offers three items, and item 1 is the one that sends the email.
        assertEquals(3, shadowOf(dialog).getItems().length);

        shadowOf(dialog).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The email is wrapped in a chooser, so the real intent is its EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", email.getType());
        assertEquals("My Donation to Catholic Missal App", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("NoAccount", 0));
        // The page is reloaded with 1 appended to its URL: a page at X reloads as X1.
        assertEquals(url + "1", shadowOf(ReadingFragment.webView).getLastLoadedUrl());
        assertTrue(confirmed[0]);

        // Later cancels the page's confirm
        JsResult later = new JsResult(r -> { });
        shadowOf(webView).getWebChromeClient().onJsConfirm(webView, url, "Support us?", later);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(later).wasCancelled());
    }

    @Test
    public void promptHandsTheTypedAnswerToThePage() {
        String[] answer = new String[1];
        shadowOf(webView).getWebChromeClient().onJsPrompt(webView, url, "Your prayer intention:", "",
                new JsPromptResult(r -> answer[0] = ((JsPromptResult) r).getStringResult()));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("Peace");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Peace", answer[0]);
    }

    @Test
    public void pageErrorOffersTheStorePageOrHome() {
        // A load error on the current URL blanks the page and shows the update dialog.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "net::ERR", url);
        assertEquals("about:blank", shadowOf(webView).getLastLoadedUrl());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Update Needed", shadowOf(dialog).getTitle());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.miderel.missalfornigeria",
                shadowOf(activity).getNextStartedActivity().getData().toString());

        // The home choice finishes this activity and starts a new mainActivity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(mainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
