package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;

/** Plain stand-in for an obfuscated Google Mobile Ads click-URL processor (u1.g_2.E); returns the URI unchanged. */
public class N4_2 {
    public Uri a(Uri uri, Context context, Object view, Object activity) throws P4_2 {
        return uri;
    }
}
