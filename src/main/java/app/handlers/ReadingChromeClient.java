/*
 * Turns the reading page's alert, confirm and prompt calls into native dialogs, except for the
 * readings alert, which is saved and confirmed without showing anything. Every dialog is
 * non-cancelable, so it closes only through a button or list item whose listener holds the page's
 * JsResult. The mode number passed with that listener picks its action.
 */
package app.handlers;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

/**
 * The reading page's JavaScript dialogs. The page hands the day's readings to the app as an alert
 * whose text holds the "-GOSPEL-" marker: that text is saved as MESSAGE, which the read-aloud,
 * the voice dialog and sharing cut their sections from, and no dialog is shown.
 */
public final class ReadingChromeClient extends WebChromeClient {
    public final ReadingFragment host;

    public ReadingChromeClient(ReadingFragment fragment) {
        this.host = fragment;
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Upper-casing first makes the check ignore case, so -gospel- also counts. apply saves in
        // the background, and each new readings text replaces the earlier one.
        if (message.toUpperCase().contains("-GOSPEL-")) {
            PreferenceManager.getDefaultSharedPreferences(host.getContext()).edit().putString("MESSAGE", message).apply();
            // Confirming lets the page's alert call return without any dialog being shown.
            result.confirm();
            return true;
        }
        AlertDialog dialog = new AlertDialog.Builder(host.rootView.getContext()).create();
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new JsResultCancelListener(result, 0));
        dialog.show();
        return true;
    }

    /**
     * The donation dialog: item N is EmailDialogListener action N (0 no account, 1 donation
     * email, 2 surgical support email); Later cancels the page's confirm.
     */
    @Override
    public final boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        // The listeners are built before the dialog so that an item click can forward to the one
        // at index which, 0 to 2, matching the three labels.
        final EmailDialogListener[] actions = {
                new EmailDialogListener(this, result, 0),
                new EmailDialogListener(this, result, 1),
                new EmailDialogListener(this, result, 2)};
        new AlertDialog.Builder(host.rootView.getContext())
                .setTitle(message)
                .setItems(new CharSequence[]{"I have no account", "Send my donation by email", "Support a surgical operation"},
                        (dialog, which) -> actions[which].onClick(dialog, which))
                .setNegativeButton("Later", new JsResultCancelListener(result, 0))
                .setCancelable(false)
                .show();
        return true;
    }

    @Override
    public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        EditText editText = new EditText(host.rootView.getContext());
        // The field starts with the page's default value, and the OK listener receives it together
        // with the result and mode 2.
        editText.setText(defaultValue);
        AlertDialog dialog = new AlertDialog.Builder(host.rootView.getContext()).create();
        dialog.setMessage(message);
        dialog.setView(editText);
        dialog.setCancelable(false);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new ActionDialogListener(result, 2, editText));
        dialog.show();
        return true;
    }
}
