/*
 * Runs one of four actions when a dialog button is pressed, chosen by the int code given at
 * construction: clearing a login preference flag, resetting the reading date and reloading the
 * reading screen, answering a JavaScript prompt with typed text, or sharing text. The constructors
 * only store the action and two objects, and onClick casts them for the chosen branch. The button
 * index passed to onClick is ignored, so each button needs its own listener.
 */
package app.handlers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.webkit.JsPromptResult;
import android.widget.EditText;

import app.missal.ui.util.FragmentNavigator;
import share.ShareHelper;
import share.ShareRequest;

import com.miderel.missalfornigeria.R;
import com.miderel.missalfornigeria.loginActivity;
import com.miderel.missalfornigeria.mainActivity;

/**
 * owner and target are cast per action, so a caller must pair them correctly or onClick throws
 * ClassCastException. Action 0 takes loginActivity with Dialog, 1 takes mainActivity with
 * AlertDialog, 2 takes EditText with JsPromptResult, and any other action takes String with
 * ShareRequest.
 */
public final class ActionDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object owner;
    public final Object target;

    /**
     * Stores the activity as owner and the dialog as target, the pairing that action 0 expects.
     */
    public ActionDialogListener(loginActivity activity, Dialog dialog, int action) {
        this.action = action;
            this.owner = activity;
            this.target = dialog;
    }

    /**
     * Takes target first and owner last, the reverse of the field order, so swapped arguments
     * compile but fail at the casts in onClick.
     */
    public ActionDialogListener(Object target, int action, Object owner) {
        this.action = action;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: {
                // apply() writes the flag asynchronously, so the dialog is dismissed without
                // waiting for the write.
                PreferenceManager.getDefaultSharedPreferences(((loginActivity)owner).getApplicationContext()).edit().putBoolean("firstChatTimers", false).apply();
                ((Dialog)target).dismiss();
                break;
            }
            case 1: {
                // DATEPOSITION is reset before the new ReadingFragment is created, because its
                // onCreateView reads this key to build the page URL, so the fresh fragment opens
                // date position 0.
                PreferenceManager.getDefaultSharedPreferences(((mainActivity)owner).getApplicationContext()).edit().putInt("DATEPOSITION", 0).apply();
                FragmentNavigator.replace(R.id.container_frame, new ReadingFragment(), (mainActivity)owner, null, FragmentNavigator.Transition.FADE_IN);
                ((mainActivity) owner).scheduleReload();
                ((AlertDialog)target).dismiss();
                break;
            }
            case 2: {
                // Here owner is the EditText holding the user's input, and target is the pending
                // JavaScript prompt that receives it as its return value.
                String value = ((EditText)owner).getText().toString();
                ((JsPromptResult)target).confirm(value);
                break;
            }
            default: {
                // Any code other than 0, 1 or 2 lands here: owner is sent as plain text through a
                // share chooser started with the request's context.
                ShareRequest request = (ShareRequest)target;
               ShareHelper.launch(request.context, Intent.createChooser(new Intent("android.intent.action.SEND")
                        .setType("text/plain").putExtra("android.intent.extra.TEXT", (String)owner),
                        "Share via"));
                break;
            }
        }

    }
}
