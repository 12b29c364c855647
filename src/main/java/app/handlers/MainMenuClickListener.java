package app.handlers;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.p_2;

import dialog.AlertDialogBuilder;
import dialogs.DialogController;
import dialogs.ProgressDialog2;

/**
 * Click handler for the rate/share/contact buttons; mode picks which one.
 */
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
                ProgressDialog2 rateDialog = new AlertDialogBuilder(view.getContext()).create();
                rateDialog.setTitle("Rate or Comment");
                DialogController controller = rateDialog.controller;
                controller.message = "Hi, thank you for using Catholic Missal App.\nWould you like to rate us or make a comment on playstore";
                TextView messageView = controller.messageView;
                // The message view can be null before the dialog is shown. The controller field
                // covers that case, and the view is set directly when it already exists.
                if (messageView != null) {
                    messageView.setText("Hi, thank you for using Catholic Missal App.\nWould you like to rate us or make a comment on playstore");
                }
                ActionClickListener yesListener = new ActionClickListener(this, 0);
                // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE. Each button's
                // listener travels inside its Message, so the plain listener fields are set to
                // null.
                Message yesMessage = controller.handler.obtainMessage(-1, yesListener);
                controller.positiveText = "Yes";
                controller.positiveMessage = yesMessage;
                controller.positiveListener = null;
                ActionClickListener noListener = new ActionClickListener(rateDialog, 1);
                Message noMessage = controller.handler.obtainMessage(-2, noListener);
                controller.negativeText = "No";
                controller.negativeMessage = noMessage;
                controller.negativeListener = null;
                rateDialog.show();
                return;
            case 1:
                RateAppFragment rateAppFragment = this.fragment;
                AlertDialog shareDialog = new AlertDialog.Builder(rateAppFragment.rootView.getContext()).create();
                shareDialog.setTitle("Share Application");
                shareDialog.setMessage("You can the application link to playstore or the application apk via Xender, bluetooth, Whatsapp or any other medium");
                // Share Link maps to ShareDialogClickListener mode 0, and Share APK to any other
                // mode, which copies the APK.
                shareDialog.setButton(-1, "Share Link", new ShareDialogClickListener(rateAppFragment, 0));
                shareDialog.setButton(-2, "Share APK", new ShareDialogClickListener(rateAppFragment, 1));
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
                // The later setType replaces "text/plain", so the chooser targets email apps.
                emailIntent.setType("message/rfc822");
                p_2 emailFragment = this.fragment;
                try {
                    emailFragment.N(Intent.createChooser(emailIntent, "Send email using..."));
                    return;
                } catch (ActivityNotFoundException e) {
                    // 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(emailFragment.g(), "No email clients installed.", 0).show();
                    return;
                }
            default:
                Log.i("vvvv", "onCreate: 1");
                RateAppFragment storeFragment = this.fragment;
                String packageName = storeFragment.g().getPackageName();
                try {
                    storeFragment.N(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                    return;
                } catch (ActivityNotFoundException e) {
                    storeFragment.N(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    return;
                }
        }
    }
}
