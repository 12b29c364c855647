package com.google.firebase.storage;

import android.net.Uri;

import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;

/**
 * Stand-in for Firebase Storage, a working local replacement: a bucket is a folder in the app's
 * files dir. There are no auth and App Check providers here.
 */
public final class FirebaseStorage {
    private final FirebaseApp app;
    public final Provider authProvider = null;
    public final Provider appCheckProvider = null;
    public final String bucketName;

    private FirebaseStorage(FirebaseApp app, String bucketName) {
        this.app = app;
        this.bucketName = bucketName;
    }

    /** The storage of the app's bucket, or of the bucket a "gs://bucket" address names. */
    public static FirebaseStorage getInstance(FirebaseApp app, Uri bucket) {
        // Each call builds a new object here, while the SDK hands back one cached instance per app
        // and bucket.
        return new FirebaseStorage(app, bucket == null ? app.getOptions().getStorageBucket() : bucket.getAuthority());
    }

    public FirebaseApp getApp() {
        return app;
    }
}
