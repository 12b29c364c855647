package com.google.android.gms.internal.ads;

/** Plain stand-in for an obfuscated Google Mobile Ads settable future; ignores results and failures. */
public class Hd {
    public void b(Object value) {
    }

    public void c(Throwable error) {
    }
}
