package com.onesignal;

import android.content.Context;

/** Plain stand-in for the OneSignal push SDK entry point: set-up calls that do nothing. */
public final class OneSignal {

    /** How much the SDK logs. */
    public enum LOG_LEVEL { NONE, VERBOSE }

    private OneSignal() {
    }

    public static void setLogLevel(LOG_LEVEL logCatLevel, LOG_LEVEL visualLogLevel) {
    }

    public static void initWithContext(Context context) {
    }

    public static void setAppId(String appId) {
    }
}
