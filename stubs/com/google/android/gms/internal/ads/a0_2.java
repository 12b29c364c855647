package com.google.android.gms.internal.ads;

/** Plain stand-in for an obfuscated Google Mobile Ads media track output; ignores the format. */
public class a0_2 {
    public void c(x0_2 format) {
    }
}
