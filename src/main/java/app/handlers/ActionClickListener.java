/*
 * Runs one dialog-button action, picked by the mode set at construction and applied to a target
 * whose type that mode fixes. The actions are rating the app, dismissing a dialog, deleting a chat
 * message, leaving login for the main screen, recording a choice, or starting a share or help
 * request. A mode that does not match its target's type fails with a ClassCastException on click.
 */
package app.handlers;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.miderel.missalfornigeria.groupChatActivity;
import com.miderel.missalfornigeria.loginActivity;
import com.miderel.missalfornigeria.mainActivity;

import java.util.concurrent.atomic.AtomicInteger;

import settings.AppSettings;
import sharing.ShareHelper;
import sharing.ShareRequest;
import sharing.ShareRequest2;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    /**
     * Mode 0 expects a MainMenuClickListener, 1 a Dialog, 2 a MessageLongClickListener, 3 a
     * loginActivity, 4 an AtomicInteger, 5 a ShareRequest, and any other mode a ShareRequest2.
     */
    public final Object target;

    public ActionClickListener(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                ((MainMenuClickListener) this.target).fragment.rateApp();
                return;
            case 1:
                ((Dialog) this.target).dismiss();
                return;
            case 2:
                // Only the first item of the long-press menu, Delete, is handled; other choices do
                // nothing. Delete removes the message from its forum and from the list.
                if (which == 0) {
                    MessageLongClickListener messageLongClickListener = (MessageLongClickListener) this.target;
                    MessageViewHolder holder = messageLongClickListener.holder;
                    long position = holder.getAdapterPosition();
                    MessageAdapter adapter = messageLongClickListener.holder.adapter;
                    groupChatActivity activity = (groupChatActivity) adapter.context;
                    // The removed message is kept so its key can still address the stored copy
                    // after it leaves the list. Notifying only the removed row keeps the view in
                    // step with the adapter's list.
                    ChatMessage message = (ChatMessage) adapter.messages.remove((int) position);
                    adapter.notifyItemRemoved((int) position);
                    // A message the delete brings into a listened window and not yet held is older
                    // than those held, so it goes first; later messages go after the last one held.
                    activity.selectedPosition = 0;
                    activity.rootRef.child(groupChatActivity.chatTopic).child(message.key).setValue(null);
                    activity.selectedPosition = adapter.messages.size();
                }
                return;
            case 3:
                // The main screen is started from the application context and login is then
                // finished, so Back does not return to login.
                loginActivity activity = (loginActivity) this.target;
                Context applicationContext = activity.getApplicationContext();
                activity.startActivity(new Intent(applicationContext, mainActivity.class));
                activity.finish();
                return;
            // For a list dialog, which is the tapped item's index, and storing it lets code
            // sharing this AtomicInteger read the choice later.
            case 4:
                ((AtomicInteger) this.target).set(which);
                return;
            case 5:
                ((ShareRequest) this.target).execute();
                return;
            default:
                ShareHelper shareHelper = AppSettings.instance.shareHelper;
                ShareRequest2 request = (ShareRequest2) this.target;
                // Opens a fixed help page in the request's context through the static
                // ShareHelper.open.
                ShareHelper.open(request.context, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
                return;
        }
    }
}
