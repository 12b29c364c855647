/*
 * Handles the buttons of RateAppFragment, with the mode chosen at construction selecting one
 * action: a rate prompt, a share prompt, rating directly, composing an email, or opening the store
 * listing. The two prompts hand their buttons to ActionClickListener and ShareDialogClickListener,
 * which act back on the same fragment.
 */
package app.handlers;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;


public final class MainMenuClickListener implements View.OnClickListener {
    public final int mode;
    public final RateAppFragment fragment;

    public MainMenuClickListener(RateAppFragment rateAppFragment, int mode) {
        this.mode = mode;
        this.fragment = rateAppFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The dialog is built on the clicked view's context, so it belongs to the window
                // holding the button.
                androidx.appcompat.app.AlertDialog rateDialog = new androidx.appcompat.app.AlertDialog.Builder(view.getContext()).create();
                rateDialog.setTitle("Rate or Comment");
                rateDialog.setMessage("Hi, thank you for using Catholic Missal App.\nWould you like to rate us or make a comment on playstore");
                // Yes gets this listener because ActionClickListener mode 0 reaches rateApp
                // through its fragment field. No gets the dialog itself, which mode 1 dismisses.
                ActionClickListener yesListener = new ActionClickListener(this, 0);
                rateDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", yesListener);
                ActionClickListener noListener = new ActionClickListener(rateDialog, 1);
                rateDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", noListener);
                rateDialog.show();
                return;
            case 1:
                RateAppFragment rateAppFragment = this.fragment;
                AlertDialog shareDialog = new AlertDialog.Builder(rateAppFragment.rootView.getContext()).create();
                shareDialog.setTitle("Share Application");
                shareDialog.setMessage("You can the application link to playstore or the application apk via Xender, bluetooth, Whatsapp or any other medium");
                // Share Link sends a text link and Share APK copies and sends the installed
                // package, both through ShareDialogClickListener on this fragment.
                shareDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Share Link", new ShareDialogClickListener(rateAppFragment, 0));
                shareDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Share APK", new ShareDialogClickListener(rateAppFragment, 1));
                shareDialog.show();
                return;
            case 2:
                this.fragment.rateApp();
                return;
            case 3:
                Intent emailIntent = new Intent("android.intent.action.SEND");
                emailIntent.setType("text/plain");
                emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"contact@mailhost.example"});
                emailIntent.putExtra("android.intent.extra.SUBJECT", "Catholic Missal App");
                emailIntent.putExtra("android.intent.extra.TEXT", "your Message");
                // The second setType replaces text/plain, so the chooser offers apps that handle
                // message/rfc822, normally email clients.
                emailIntent.setType("message/rfc822");
                Fragment emailFragment = this.fragment;
                try {
                    emailFragment.startActivity(Intent.createChooser(emailIntent, "Send email using..."));
                    return;
                } catch (ActivityNotFoundException e) {
                    // When no app can take the intent, a short toast replaces the chooser.
                    Toast.makeText(emailFragment.getActivity(), "No email clients installed.", Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                Log.i("vvvv", "onCreate: 1");
                RateAppFragment storeFragment = this.fragment;
                String packageName = storeFragment.getActivity().getPackageName();
                try {
                    // The market: scheme opens the store app; when no activity handles it, the
                    // same listing is opened as a web page.
                    storeFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                    return;
                } catch (ActivityNotFoundException e) {
                    storeFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    return;
                }
        }
    }
}
