package com.google.firebase.storage;

import android.net.Uri;

/**
 * Stand-in for Firebase Storage, a working local replacement: a bucket is a folder in the app's
 * files dir. a = getInstance for the app and a "gs://bucket" address, d = the bucket's name.
 */
public final class FirebaseStorage extends b_2 {
    public final String d;

    private FirebaseStorage(h3.i app, String bucket) {
        super(app);
        this.d = bucket;
    }

    public static FirebaseStorage a(h3.i app, Uri bucket) {
        return new FirebaseStorage(app, bucket == null ? app.c.f : bucket.getAuthority());
    }
}
