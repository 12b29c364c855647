package com.google.android.gms.internal.ads;

import java.util.List;

/** Plain stand-in for an obfuscated Google Mobile Ads media format builder; stores nothing itself. */
public class P_2 {
    public String a;
    public int d;
    public int e;
    public List<byte[]> n;
    public int D;

    public P_2 f(String mimeType) {
        return this;
    }
}
