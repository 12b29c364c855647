/*
 * Keeps the activity's interstitial reference in step with ad loading: a loaded result replaces
 * it, and a failure clears it after logging the error.
 */
package app.handlers;

import android.util.Log;

import com.miderel.missalfornigeria.mainActivity;

import adevents.AdError;
import app.dispatch.AdLoadCallbackBase;
import app.dispatch.AdLoadedResult;

public final class AdLoadCallback extends AdLoadCallbackBase {
    public final mainActivity activity;

    public AdLoadCallback(mainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(AdError adError) {
        Log.d("MainActivity", adError.toString());
        this.activity.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        // The loaded object must be an AdLoadedResult; any other type throws ClassCastException.
        AdLoadedResult interstitialAd = (AdLoadedResult) obj;
        mainActivity activity = this.activity;
        activity.interstitialAd = interstitialAd;
        Log.i("MainActivity", "onAdLoaded");
    }
}
