package com.google.android.gms.internal.ads;

/** Plain stand-in for an obfuscated Google Mobile Ads no-op bridge session; keeps nothing. */
public class Iu {
    public Iu(Object session) {
    }
}
