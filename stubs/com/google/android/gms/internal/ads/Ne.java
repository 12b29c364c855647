package com.google.android.gms.internal.ads;

/** Plain stand-in for an obfuscated Google Mobile Ads listener that takes a string and a u9; does nothing. */
public class Ne {
    public void K0(String value, u9 extra) {
    }
}
