package com.google.android.gms.internal.ads;

import android.webkit.WebView;

/** Plain stand-in for an obfuscated Google Mobile Ads native bridge base; has no WebView. */
public class wu {
    public Iu b;

    public WebView a() {
        return null;
    }
}
