package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.v0_2;

/** Plain stand-in for FirebaseAnalytics: one instance per process whose events are recorded in a (k0_2). */
public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public final k0_2 a = new k0_2();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        a.f(new v0_2(a, null, name, params, false));
    }
}
