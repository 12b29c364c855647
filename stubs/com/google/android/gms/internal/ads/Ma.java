package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/** Plain stand-in for an obfuscated Google Mobile Ads mediation adapter listener (remote); every call is a no-op. */
public class Ma {
    public void c() throws RemoteException {
    }

    public void i3(String message, int code) throws RemoteException {
    }

    public void l(int code) throws RemoteException {
    }

    public void r() throws RemoteException {
    }

    public void u3(Object error) throws RemoteException {
    }
}
