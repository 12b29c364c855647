package com.google.android.gms.internal.ads;

/** Plain stand-in for an obfuscated Google Mobile Ads adapter listener; y holds the remote listener. */
public class et {
    public Object y;
}
