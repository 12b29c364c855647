package com.google.android.gms.internal.ads;

/** Plain stand-in for an obfuscated Google Mobile Ads utility class: checks nothing, builds no error. */
public final class I_2 {
    public static void W(String message, boolean condition) {
    }

    public static Object O(int code, String message, Object cause) {
        return null;
    }
}
