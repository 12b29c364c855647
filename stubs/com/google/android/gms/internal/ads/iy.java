package com.google.android.gms.internal.ads;

/** Plain stand-in for an obfuscated Google Mobile Ads callback interface: a consumer and a load-failure callback. */
public interface iy {
    void i(Object target);

    void h(Tb error);
}
