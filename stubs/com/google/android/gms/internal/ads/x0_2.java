package com.google.android.gms.internal.ads;

import java.util.List;

/** Plain stand-in for an obfuscated Google Mobile Ads media format: only the fields the app reads. */
public class x0_2 {
    public String a;
    public int d;
    public int e;
    public String m;
    public List<byte[]> o;
    public int E;

    public x0_2(P_2 builder) {
    }
}
