package com.google.android.gms.internal.ads;

/** Plain stand-in for an obfuscated Google Mobile Ads media extractor output; hands out no tracks. */
public class G_2 {
    public a0_2 B(int id, int type) {
        return null;
    }
}
