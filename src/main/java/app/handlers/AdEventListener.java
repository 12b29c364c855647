/*
 * Relays full-screen ad events in one of two modes. Built with a mainActivity (mode 0), it logs
 * each event. When the ad is dismissed or fails to show, it clears the activity's held
 * interstitial, and a dismissal also swaps in a ReadingFragment and asks the activity to schedule
 * a reload. Built with an adapter and callback (mode 1), it forwards only the opened and closed
 * events to the callback's held object, after a main-thread check, and its other events do
 * nothing.
 */
package app.handlers;

import android.os.RemoteException;
import android.util.Log;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.Ma;
import com.google.android.gms.internal.ads.et;
import com.miderel.missalfornigeria.R;
import com.miderel.missalfornigeria.mainActivity;

import adevents.AdEventCallbackBase;
import adlogging.AdLog;
import app.missal.ui.util.FragmentNavigator;
import preconditions.AdPreconditions;
import typeface.AdAdapterCallback;

public final class AdEventListener extends AdEventCallbackBase {
    public final int mode;
    /**
     * A mainActivity in mode 0, the adapter callback in mode 1; each branch casts it to the type
     * its mode implies.
     */
    public final Object target;

    public AdEventListener(AbstractAdViewAdapter abstractAdViewAdapter, AdAdapterCallback adAdapterCallback) {
        this.mode = 1;
        this.target = adAdapterCallback;
    }

    @Override
    public void onAdClicked() {
        switch (this.mode) {
            case 0:
                Log.d("MainActivity", "Ad was clicked.");
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.mode) {
            case 0:
                Log.d("MainActivity", "Ad dismissed fullscreen content.");
                mainActivity activity = (mainActivity) this.target;
                // Dropping the reference marks that no ad is ready, and AdLoadCallback sets it
                // again when another loads. The fragment is replaced before the reload is
                // scheduled.
                activity.interstitialAd = null;
                FragmentNavigator.replace(R.id.container_frame, new ReadingFragment(), activity, null, FragmentNavigator.Transition.FADE_IN);
                activity.scheduleReload();
                return;
            default:
                et adapterListener = (et) this.target;
                AdPreconditions.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.debug("Adapter called onAdClosed.");
                // A RemoteException from the forwarded call is logged and swallowed, so the ad
                // event returns normally.
                try {
                    ((Ma) adapterListener.y).c();
                    return;
                } catch (RemoteException e) {
                    AdLog.error("#007 Could not call remote method.", e);
                    return;
                }
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent() {
        switch (this.mode) {
            case 0:
                // Only the held ad is cleared here; unlike a dismissal, the screen stays as it is.
                Log.e("MainActivity", "Ad failed to show fullscreen content.");
                ((mainActivity) this.target).interstitialAd = null;
                return;
            default:
                return;
        }
    }

    @Override
    public void onAdImpression() {
        switch (this.mode) {
            case 0:
                Log.d("MainActivity", "Ad recorded an impression.");
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdOpened() {
        switch (this.mode) {
            case 0:
                Log.d("MainActivity", "Ad showed fullscreen content.");
                return;
            default:
                et adapterListener = (et) this.target;
                AdPreconditions.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.debug("Adapter called onAdOpened.");
                try {
                    ((Ma) adapterListener.y).r();
                    return;
                } catch (RemoteException e) {
                    AdLog.error("#007 Could not call remote method.", e);
                    return;
                }
        }
    }

    public AdEventListener(mainActivity activity) {
        this.mode = 0;
        this.target = activity;
    }
}
