package dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

/**
 * Stand-in for AppCompat's AlertDialog under the name the code was written against: the real
 * AlertDialog, plus the controller fields the code fills in before show().
 */
public class ProgressDialog2 extends AlertDialog {
    public final DialogController controller = new DialogController();

    public ProgressDialog2(Context context) {
        super(context);
        controller.handler = new Handler(Looper.getMainLooper(), message -> {
            ((DialogInterface.OnClickListener) message.obj).onClick(this, message.what);
            return true;
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (controller.message != null) {
            setMessage(controller.message);
        }
        if (controller.positiveText != null) {
            if (controller.positiveListener != null) {
                setButton(BUTTON_POSITIVE, controller.positiveText, controller.positiveListener);
            } else {
                setButton(BUTTON_POSITIVE, controller.positiveText, controller.positiveMessage);
            }
        }
        if (controller.negativeText != null) {
            if (controller.negativeListener != null) {
                setButton(BUTTON_NEGATIVE, controller.negativeText, controller.negativeListener);
            } else {
                setButton(BUTTON_NEGATIVE, controller.negativeText, controller.negativeMessage);
            }
        }
        super.onCreate(savedInstanceState);
        controller.messageView = findViewById(android.R.id.message);
    }
}
