package app.handlers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.internal.ads.I_2;
import com.google.android.gms.internal.ads.Iu;
import com.google.android.gms.internal.ads.P4_2;
import com.google.android.gms.internal.ads.wu;
import com.google.android.gms.internal.ads.zu;
import com.miderel.missalfornigeria.donate;

import java.util.Locale;

public final class WebClientHandler extends WebViewClient {

    /**
     * Fixed for the handler's life; a target of the wrong type for its mode fails with
     * ClassCastException at the first callback that casts it.
     */
    public final int mode;

    /**
     * Kept as Object so one class can serve every mode; DialogClickListener casts it back to
     * StationFragment through its owner field.
     */
    public final Object target;

    public WebClientHandler(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override // android.webkit.WebViewClient
    public final void onLoadResource(WebView webView, String str) {
        switch (this.mode) {
            case 4:
                if (str != null && str.startsWith("consent://")) {
                    h2.n_2 consentView = (h2.n_2) this.target;
                    consentView.y.g(str);
                    return;
                }
                return;
            default:
                super.onLoadResource(webView, str);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        switch (this.mode) {
            case 4:
                h2.n_2 consentView = (h2.n_2) this.target;
                // Only a finished page that finds the z flag unset logs and sets it; later pages
                // change nothing.
                if (!consentView.z) {
                    Log.d("UserMessagingPlatform", "Wall html loaded.");
                    consentView.z = true;
                    return;
                }
                return;
            default:
                super.onPageFinished(webView, str);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        // Four-argument overload. The framework default of the request-based overload forwards
        // main-frame errors here. This class overrides that overload only for mode 5, so modes 0
        // to 2 and 4 still see main-frame failures on newer platforms.
        switch (this.mode) {
            case 0:
                // Modes 0 to 2 blank the failed page before showing a dialog. The positive and
                // negative buttons are paired with listener modes 0 and 1.
                webView.loadUrl("about:blank");
                // The dialog context comes from the fragment's view, so that view must still exist
                // when the error arrives.
                StationFragment fragment = (StationFragment) this.target;
                Context context = fragment.view.getContext();
                AlertDialog updateDialog = new AlertDialog.Builder(context).create();
                updateDialog.setTitle("Update Needed");
                updateDialog.setMessage("This will take you to Playstore");
                updateDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Proceed", new DialogClickListener(this, 0));
                updateDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Go Back Home", new DialogClickListener(this, 1));
                updateDialog.show();
                super.onReceivedError(webView, errorCode, description, failingUrl);
                break;
            case 1:
                webView.loadUrl("about:blank");
                // Mode 1 uses the donate activity itself as the dialog context, with
                // DonateExitListener on both buttons.
                donate activity = (donate) this.target;
                AlertDialog errorDialog = new AlertDialog.Builder(activity).create();
                errorDialog.setTitle("Something went wrong");
                errorDialog.setMessage("Please refresh");
                errorDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DonateExitListener(this, 0));
                errorDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Go Back Home", new DonateExitListener(this, 1));
                errorDialog.show();
                super.onReceivedError(webView, errorCode, description, failingUrl);
                break;
            case 2:
                webView.loadUrl("about:blank");
                // Mode 2 repeats the mode 0 update dialog, built from ReadingFragment.rootView and
                // with StoreRedirectListener buttons.
                ReadingFragment fragment2 = (ReadingFragment) this.target;
                Context context2 = fragment2.rootView.getContext();
                AlertDialog readingDialog = new AlertDialog.Builder(context2).create();
                readingDialog.setTitle("Update Needed");
                readingDialog.setMessage("This will take you to Playstore");
                readingDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Proceed", new StoreRedirectListener(this, 0));
                readingDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Go Back Home", new StoreRedirectListener(this, 1));
                readingDialog.show();
                super.onReceivedError(webView, errorCode, description, failingUrl);
                break;
            case 4:
                h2.n_2 consentView = (h2.n_2) this.target;
                h2.c_2 handler = consentView.y;
                Locale locale = Locale.US;
                // Gives a message of the form WebResourceError(code, url): description.
                String message = "WebResourceError(" + errorCode + ", " + failingUrl + "): " + description;
                h2.M_2 error = new h2.M_2(message, 2);
                // getAndSet(null) reads and clears the pending callback together, so only the
                // first error after it was set reaches v, and later ones find null. The cast
                // requires handler.D to be an h2.j_2.
                h2.i pending = (h2.i) ((h2.j_2) handler.D).i.getAndSet(null);
                if (pending != null) {
                    pending.v(error.a());
                }
                break;
            default:
                super.onReceivedError(webView, errorCode, description, failingUrl);
                break;
        }
    }

    @Override // android.webkit.WebViewClient
    public final boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        // In mode 3, returning true tells the framework the crash is handled, so the app process
        // keeps running; such a WebView cannot be used again, so it is destroyed in every case.
        switch (this.mode) {
            case 3:
                Log.w("NativeBridge", "WebView renderer gone: " + renderProcessGoneDetail.toString() + "for WebView: " + webView);
                wu bridge = (zu) this.target;
                // bridge.b is replaced by a new Iu(null) only when the crashed WebView is the one
                // bridge.a() returns; any other WebView is only destroyed.
                if (bridge.a() == webView) {
                    Log.w("NativeBridge", "Deallocating the Native bridge as it is unusable. No further events will be generated for this session.");
                    bridge.b = new Iu(null);
                }
                webView.destroy();
                return true;
            default:
                return super.onRenderProcessGone(webView, renderProcessGoneDetail);
        }
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        switch (this.mode) {
            case 4:
                String uri = webResourceRequest.getUrl().toString();
                if (uri != null && uri.startsWith("consent://")) {
                    h2.n_2 consentView = (h2.n_2) this.target;
                    consentView.y.g(uri);
                    return true;
                }
                return false;
            default:
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        switch (this.mode) {
            // Modes 0 to 2 load every link in this same WebView.
            case 0:
                webView.loadUrl(str);
                return false;
            case 1:
                webView.loadUrl(str);
                return false;
            case 2:
                webView.loadUrl(str);
                return false;
            case 4:
                boolean z = true;
                if (str == null || !str.startsWith("consent://")) {
                    z = false;
                } else {
                    h2.n_2 consentView = (h2.n_2) this.target;
                    consentView.y.g(str);
                }
                return z;
            case 5:
                u1.g_2 adView = (u1.g_2) this.target;
                // In mode 5, URLs starting with adView.x() load normally in the WebView; every
                // other URL is handled here and returns true.
                if (str.startsWith(adView.x())) {
                    return false;
                }
                // a4 is reached only for noAdLoaded, scriptLoadFailed and adResized; height stays
                // 0 unless an adResized URL carries a height that parses.
                int height = 0;
                // noAdLoaded sends I_2.O(3, null, null) to k and then F(3); scriptLoadFailed below
                // sends I_2.O(1, null, null) and F(0).
                if (str.startsWith("gmsg://noAdLoaded")) {
                    v1.x_2 listener = adView.D;
                    if (listener != null) {
                        try {
                            // the listener methods declare no checked exception, this keeps the handler valid
                            if (false) {
                                throw (RemoteException) null;
                            }
                            listener.k(I_2.O(3, null, null));
                        } catch (RemoteException ex) {
                            z1.g_2.k("#007 Could not call remote method.", ex);
                        }
                    }
                    // adView.D is read again before the second call, so that call is skipped if D
                    // is null by then.
                    v1.x_2 currentListener = adView.D;
                    if (currentListener != null) {
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            currentListener.F(3);
                        } catch (RemoteException ex) {
                            z1.g_2.k("#007 Could not call remote method.", ex);
                        }
                    }
                } else if (str.startsWith("gmsg://scriptLoadFailed")) {
                    v1.x_2 listener = adView.D;
                    if (listener != null) {
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            listener.k(I_2.O(1, null, null));
                        } catch (RemoteException ex) {
                            z1.g_2.k("#007 Could not call remote method.", ex);
                        }
                    }
                    v1.x_2 currentListener = adView.D;
                    if (currentListener != null) {
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            currentListener.F(0);
                        } catch (RemoteException ex) {
                            z1.g_2.k("#007 Could not call remote method.", ex);
                        }
                    }
                } else {
                    boolean startsWith = str.startsWith("gmsg://adResized");
                    Context context = adView.A;
                    if (!startsWith) {
                        if (str.startsWith("gmsg://")) {
                            return true;
                        }
                        v1.x_2 listener = adView.D;
                        if (listener != null) {
                            try {
                                if (false) {
                                    throw (RemoteException) null;
                                }
                                // A RemoteException from s() or e() is only logged, and the link
                                // is still opened.
                                listener.s();
                                adView.D.e();
                            } catch (RemoteException ex) {
                                z1.g_2.k("#007 Could not call remote method.", ex);
                            }
                        }
                        // When E is set it may rewrite the URI; if E.a throws P4_2, the parsed URI
                        // is kept unchanged.
                        if (adView.E != null) {
                            Uri uri = Uri.parse(str);
                            try {
                                uri = adView.E.a(uri, context, null, null);
                            } catch (P4_2 ex) {
                                z1.g_2.j("Unable to process ad data", ex);
                            }
                            str = uri.toString();
                        }
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(str));
                        context.startActivity(intent);
                        return true;
                    }
                    // adResized calls g() on the listener before reading the height.
                    v1.x_2 listener = adView.D;
                    if (listener != null) {
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            listener.g();
                        } catch (RemoteException ex) {
                            z1.g_2.k("#007 Could not call remote method.", ex);
                        }
                    }
                    String queryParameter = Uri.parse(str).getQueryParameter("height");
                    if (!TextUtils.isEmpty(queryParameter)) {
                        try {
                            z1.d_2 sizeUtil = v1.p_2.f.a;
                            height = z1.d_2.o(context, Integer.parseInt(queryParameter));
                        } catch (NumberFormatException unused) {
                        }
                    }
                }
                adView.a4(height);
                return true;
            default:
                return super.shouldOverrideUrlLoading(webView, str);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError e) {
        switch (this.mode) {
            case 5:
                // Mode 5 reports every resource error, subresources included, as I_2.O(1, null,
                // null) and F(0), like scriptLoadFailed. It skips the default, so the
                // four-argument overload is not called for it.
                u1.g_2 adView = (u1.g_2) this.target;
                v1.x_2 listener = adView.D;
                if (listener != null) {
                    try {
                        // the listener methods declare no checked exception, this keeps the handler valid
                        if (false) {
                            throw (RemoteException) null;
                        }
                        listener.k(I_2.O(1, null, null));
                    } catch (RemoteException ex) {
                        z1.g_2.k("#007 Could not call remote method.", ex);
                    }
                }
                v1.x_2 currentListener = adView.D;
                if (currentListener != null) {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        currentListener.F(0);
                    } catch (RemoteException ex) {
                        z1.g_2.k("#007 Could not call remote method.", ex);
                    }
                }
                break;
            default:
                // The default forwards only main-frame errors to the four-argument overload above.
                super.onReceivedError(view, request, e);
                break;
        }
    }
}
