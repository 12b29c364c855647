package com.google.android.gms.ads;

import android.content.Context;

import adevents.AdEventCallbackBase;

/** Plain stand-in for Google Mobile Ads' InterstitialAd: loads a blank ad at once and "shows" it synchronously. */
public class InterstitialAd {
    private boolean loaded;
    private AdEventCallbackBase listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setAdListener(AdEventCallbackBase listener) {
        this.listener = listener;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.onAdOpened();
            // Dismissal is reported at once here; the real ad reports it only when the user closes
            // the ad.
            listener.onAdDismissedFullScreenContent();
        }
    }
}
