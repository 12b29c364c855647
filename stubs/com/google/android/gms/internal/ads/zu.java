package com.google.android.gms.internal.ads;

/** Plain stand-in for an obfuscated Google Mobile Ads WebView native bridge; adds nothing to wu. */
public class zu extends wu {
}
