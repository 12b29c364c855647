package com.google.android.gms.internal.firebase_auth_api;

/** Stand-in for Firebase Auth's API request: c = the app it is for (one app here), e = the callback told of the signed-in user. */
public abstract class A4_2 {
    public q3.r_2 e;

    public final void c(h3.i app) {
    }
}
