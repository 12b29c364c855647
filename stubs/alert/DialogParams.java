package alert;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the parameters AppCompat's AlertDialog.Builder collects: title, and a list of
 * items with the listener told which one was picked.
 */
public final class DialogParams {
    public final Context context;
    public CharSequence title;
    public CharSequence[] items;
    public DialogInterface.OnClickListener itemsListener;

    public DialogParams(Context context) {
        this.context = context;
    }
}
