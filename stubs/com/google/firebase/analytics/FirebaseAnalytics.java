package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Plain stand-in for FirebaseAnalytics: one instance per process, which records the names of the events logged. */
public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public final List<String> loggedEvents = new ArrayList<>();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        // Only the name is recorded; the real logEvent sends the event with its params.
        loggedEvents.add(name);
    }
}
