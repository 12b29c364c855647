/*
 * Runs one of two ad setup steps, chosen by klass. With klass 0 it joins or starts initialization
 * of the shared C0_2 instance, then posts a klass 1 copy of itself to the activity's UI thread.
 * Any other klass loads the banner in R.id.adView, requests an interstitial ad, and attaches an
 * AdEventListener to activity.interstitialAd. The two steps therefore run in order, with the view
 * work kept on the UI thread.
 */
package app.handlers;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.Em;
import com.google.android.gms.internal.ads.Fa;
import com.google.android.gms.internal.ads.W7;
import com.google.android.gms.internal.ads.Y9;
import com.google.android.gms.internal.ads.y7;
import com.miderel.missalfornigeria.R;
import com.miderel.missalfornigeria.mainActivity;

import java.util.ArrayList;

import v1.C0_2;
import v1.a0_2;

public final class AdsInitializer implements Runnable {

    /**
     * Selects the branch run() takes: 0 for initialization, and any other value for loading ads.
     */
    public final int klass;
    public final mainActivity activity;

    public AdsInitializer(mainActivity activity, int klass) {
        this.klass=klass;
        this.activity=activity;
    }

    @Override
    public final void run() {
        switch (klass){
            case 0:
                final int DEFAULT_INDEX = mainActivity.DEFAULT_INDEX;

                // Throws NullPointerException here if activity is null, before any initialization
                // state is touched.
                activity.getClass();
                final P.g_2 initListener = new P.g_2();
                final C0_2 instance = C0_2.f();
                // Set when this call has to start the initialization itself
                boolean startInitialization = false;
                // The flags are checked and changed together under instance.a. If b is set, the
                // listener is only queued. If c is set, d() is called instead. Otherwise this call
                // sets b, queues the listener and starts initialization itself, so later callers
                // that see b only queue their listener.
                synchronized (instance.a) {
                    if (instance.b) {
                        ((ArrayList) instance.e).add(initListener);
                    } else if (instance.c) {
                        instance.d();
                    } else {
                        instance.b = true;
                        ((ArrayList) instance.e).add(initListener);
                        startInitialization = true;
                    }
                }
                // The longer setup runs outside the instance.a lock, under the separate instance.d
                // lock.
                if (startInitialization) {
                    synchronized (instance.d) {
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            // A RemoteException from these calls is logged, and setup still goes
                            // on to y7.a and the thread choice below.
                            instance.a(activity);
                            ((a0_2) instance.f).X3(new Em(instance, 1));
                            ((a0_2) instance.f).Z2(new Fa());
                            ((p1.l_2) instance.g).getClass();
                            ((p1.l_2) instance.g).getClass();
                        } catch (RemoteException e) {
                            z1.g_2.j("MobileAdsSettingManager initialization failed", e);
                        }
                        y7.a(activity);
                        // The final p(activity) step runs on the z1.b_2.a executor when W7.a and
                        // the y7.ha flag are both true. It runs on z1.b_2.b when W7.b and y7.ha
                        // are true. Otherwise it runs directly on the thread running this
                        // Runnable.
                        if ((Boolean) W7.a.t() && ((Boolean) v1.r_2.d.c.a(y7.ha))) {
                            z1.g_2.d("Initializing on bg thread");
                            z1.b_2.a.execute(new p1.o_2(instance, 7, activity));
                        } else if ((Boolean) W7.b.t() && ((Boolean) v1.r_2.d.c.a(y7.ha))) {
                            z1.b_2.b.execute(new q2.s_2(instance, 5, activity));
                        } else {
                            z1.g_2.d("Initializing on calling thread");
                            instance.p(activity);
                        }
                    }
                }


                // Posts the klass 1 branch to the UI thread because it looks up and changes views;
                // this happens whether or not this call started initialization.
                activity.runOnUiThread(new AdsInitializer(activity,1));

                return;
            default:

                final int DEFAULT_INDEX2 = mainActivity.DEFAULT_INDEX;
                activity.getClass();
                try {
                    // Each ad load has its own try block, so a failing banner load is logged with
                    // tag ADS and does not stop the interstitial request below.
                    activity.adView = (AdView) activity.findViewById(R.id.adView);
                    p1.d_2 adRequest = new p1.d_2(new m2.a0_2(6));
                    activity.adView.a(adRequest);
                } catch (Exception exc) {
                    Log.d("ADS", "onCreate: Error loading Ads: " + exc.toString());
                }

                try {
                    p1.d_2 adRequest2 = new p1.d_2(new m2.a0_2(6));
                    // The interstitial request uses the resource string R.string.file and reports
                    // its result to an AdLoadCallback for this activity.
                    A1.a_2.a(activity, activity.getString(R.string.file), adRequest2, new AdLoadCallback(activity));
                    // activity.interstitialAd is read right after the request call and cast to Y9.
                    // ad2.getClass() throws NullPointerException if it is null, and the outer
                    // catch logs that.
                    Y9 ad2 = (Y9) activity.interstitialAd;
                    AdEventListener adEventListener = new AdEventListener(activity);

                    ad2.getClass();
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        v1.J_2 adManager = ad2.c;
                        // The listener is attached only when the ad's c field is present; a
                        // RemoteException from S3 is logged and swallowed.
                        if (adManager != null) {
                            adManager.S3(new v1.s_2(adEventListener));
                        }
                    } catch (RemoteException e2) {
                        z1.g_2.k("#007 Could not call remote method.", e2);
                    }
                } catch (Exception exc2) {
                    Log.d("ADS", "onCreate: Error loading Ads: " + exc2.toString());
                }
        }
    }

}
