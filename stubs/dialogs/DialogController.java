package dialogs;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

/**
 * Stand-in for the controller inside AppCompat's AlertDialog, with the fields the code sets
 * before show(); ProgressDialog2 hands them to the real dialog when it is created. A button's
 * listener can travel in its Message (made from handler, which calls it with the dialog).
 */
public final class DialogController {
    public CharSequence message;
    public TextView messageView;
    public Handler handler;
    public CharSequence positiveText;
    public Message positiveMessage;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public Message negativeMessage;
    public DialogInterface.OnClickListener negativeListener;
}
