package com.google.android.gms.internal.ads;

/** Plain stand-in for an obfuscated Google Mobile Ads AdError: code y, message B, domain z. */
public class Tb {
    public int y;
    public String z;
    public String B;

    public Object b() {
        return null;
    }
}
