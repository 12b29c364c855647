/*
 * Answers each JavaScript alert and prompt from a WebView by confirming it at once, so page
 * scripts never wait on a user; returning true marks each dialog as handled here.
 */
package app.handlers;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class AutoConfirmChromeClient extends WebChromeClient {
    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        result.confirm();
        return true;
    }

    @Override
    public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
            JsPromptResult result) {
        result.confirm();
        return true;
    }
}
