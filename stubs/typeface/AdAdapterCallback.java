package typeface;

import com.google.android.gms.internal.ads.et;

/** Plain stand-in for the ads adapter's interstitial listener; AdEventListener casts it to et. */
public class AdAdapterCallback extends et {
}
