package com.google.android.gms.common.api;

import android.os.Bundle;

/** Stand-in for Google Play services' GoogleApiClient, as far as its connection callbacks. */
public abstract class GoogleApiClient {

    /** Told when the connection is up, and when it is suspended. */
    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }
}
