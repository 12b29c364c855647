package com.google.android.gms.internal.measurement;

/** Plain stand-in for an obfuscated Firebase measurement value class; has no members. */
public class o_2 {
}
