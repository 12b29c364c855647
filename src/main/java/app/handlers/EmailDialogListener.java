/*
 * Answers a button on a dialog raised for a JavaScript alert or confirm in the reading page, and
 * then always settles the pending JsResult so the page can carry on. Action 0 stores "NoAccount" =
 * 1 and reloads the page. Action 1 also opens an email chooser with a donation subject. Any other
 * action opens an email chooser with a support subject and neither stores the flag nor reloads.
 * The host fragment is fetched from the chrome client on every click.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.webkit.JsResult;
import android.widget.Toast;

/**
 * The button index is ignored, so the action code chosen at construction decides what happens.
 */
public final class EmailDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final ReadingChromeClient chromeClient;
    public final JsResult result;

    public EmailDialogListener(ReadingChromeClient chromeClient, JsResult result, int action) {
        this.action = action;
        this.chromeClient = chromeClient;
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The chrome client's host must be a ReadingFragment, or this cast throws
        // ClassCastException.
        ReadingFragment fragment = (ReadingFragment) chromeClient.host;
        switch (action) {
            case 0: {
                PreferenceManager.getDefaultSharedPreferences(fragment.getContext()).edit().putInt("NoAccount", 1).apply();
                // loadPage does not change fragment.url, so repeated clicks each load the stored
                // URL with one "1" appended, never "11".
                fragment.loadPage(fragment.url + "1");
                // cancel() settles the JavaScript dialog as dismissed, so a page-side confirm()
                // returns false.
                result.cancel();
                break;
            }
            case 1: {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"contact@mail.example"});
                intent.putExtra("android.intent.extra.SUBJECT", "My Donation to Catholic Missal App");
                intent.putExtra("android.intent.extra.TEXT", "");
                // The second setType replaces "text/plain", so the chooser lists apps that handle
                // "message/rfc822".
                intent.setType("message/rfc822");
                // If no app can send mail, a toast is shown and execution continues, so the flag
                // is still stored and the page still reloads.
                try {
                    fragment.startActivity(Intent.createChooser(intent, "Send email using..."));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(fragment.getActivity(), "No email clients installed.", Toast.LENGTH_SHORT).show();
                }
                PreferenceManager.getDefaultSharedPreferences(fragment.getContext()).edit().putInt("NoAccount", 1).apply();
                fragment.loadPage(fragment.url + "1");
                // confirm() makes a page-side confirm() return true.
                result.confirm();
                break;
            }
            default: {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"contact@mail.example"});
                intent.putExtra("android.intent.extra.SUBJECT", "Surgical Operation Support - Catholic Missal App");
                intent.putExtra("android.intent.extra.TEXT", "");
                intent.setType("message/rfc822");
                try {
                    fragment.startActivity(Intent.createChooser(intent, "Send email using..."));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(fragment.getActivity(), "No email clients installed.", Toast.LENGTH_SHORT).show();
                }
                // This branch only settles the JavaScript dialog: no preference is written and the
                // page is not reloaded.
                result.confirm();
                break;
            }
        }
    }
}
