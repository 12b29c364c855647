/*
 * Dialog button handler that cancels the JsResult it was built with, so the page's JavaScript
 * dialog ends as dismissed. Every mode value takes this path.
 */
package app.handlers;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsResultCancelListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final JsResult result;

    public JsResultCancelListener(JsResult s, int mode) {
        this.mode = mode;
        this.result = s;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0:
            default:
                result.cancel();
                break;
        }
    }
}
