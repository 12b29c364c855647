package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

/** Stand-in for the Realtime Database's ServerValue: TIMESTAMP, which a write turns into the time. */
public final class ServerValue {
    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");

    private ServerValue() {
    }
}
