package com.google.android.gms.internal.ads;

/** Plain stand-in for an obfuscated Google Mobile Ads mediation wrapper; x holds the adapter. */
public class Wa {
    public Object x;
}
