package com.google.firebase.storage;

/** Stand-in for FirebaseStorage's inside: a = the app, b = the auth provider, c = the App Check provider (none here). */
public class b_2 {
    public final h3.i a;
    public final h4.b_2 b = null;
    public final h4.b_2 c = null;

    public b_2(h3.i app) {
        this.a = app;
    }
}
