package com.google.android.gms.internal.measurement;

import W0.i;

/** Plain stand-in for an obfuscated Firebase measurement callback interface that hands a value to a W0.i. */
public interface C_2 {
    i l(o_2 value);
}
