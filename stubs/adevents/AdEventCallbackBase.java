package adevents;

/** Plain stand-in for Google Mobile Ads' full-screen content callback: every event is a no-op. */
public abstract class AdEventCallbackBase {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent() {
    }

    public void onAdImpression() {
    }

    public void onAdOpened() {
    }
}
