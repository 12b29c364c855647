package com.google.android.gms.ads;

import android.content.Context;

/** Plain stand-in for Google Mobile Ads' MobileAds: initialize does nothing. */
public final class MobileAds {

    private MobileAds() {
    }

    /**
     * Does nothing here; the real call starts the Mobile Ads SDK.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
