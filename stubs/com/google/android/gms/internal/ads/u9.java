package com.google.android.gms.internal.ads;

/** Plain stand-in for an obfuscated Google Mobile Ads value class; has no members. */
public class u9 {
}
