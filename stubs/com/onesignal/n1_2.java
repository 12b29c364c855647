package com.onesignal;

import android.content.Context;

/** Plain stand-in for the OneSignal push SDK entry point: settings fields, and set-up calls that do nothing. */
public final class n1_2 {
    public static int g0;
    public static int h0;

    public static void y(Context context) {
    }

    public static void M(String appId) {
    }
}
