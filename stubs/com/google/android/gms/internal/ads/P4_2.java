package com.google.android.gms.internal.ads;

/** Plain stand-in for an obfuscated Google Mobile Ads exception thrown while processing ad click data. */
public class P4_2 extends Exception {
}
