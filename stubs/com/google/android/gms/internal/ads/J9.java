package com.google.android.gms.internal.ads;

/** Plain stand-in for an obfuscated Google Mobile Ads service interface; has no members. */
public class J9 {
}
