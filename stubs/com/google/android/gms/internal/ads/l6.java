package com.google.android.gms.internal.ads;

import android.os.DeadObjectException;

/** Plain stand-in for an obfuscated Google Mobile Ads service client; returns no service. */
public class l6 {
    public Object u() throws DeadObjectException {
        return null;
    }
}
