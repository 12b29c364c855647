package com.google.android.gms.internal.ads;

/** Plain stand-in for an obfuscated Google Mobile Ads track id generator; generates nothing. */
public class h3_2 {
    public int d;
    public String e;

    public void a() {
    }

    public void b() {
    }
}
