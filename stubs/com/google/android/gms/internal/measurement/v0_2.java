package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/** Plain stand-in for Firebase measurement's "log event" record; keeps the event name and params. */
public class v0_2 {
    public final String name;
    public final Bundle params;

    public v0_2(k0_2 sink, String origin, String name, Bundle params, boolean flag) {
        this.name = name;
        this.params = params;
    }
}
