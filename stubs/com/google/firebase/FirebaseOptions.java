package com.google.firebase;

/** Stand-in for FirebaseOptions: the storage bucket is the local bucket of the replacement. */
public final class FirebaseOptions {

    public String getStorageBucket() {
        // A fixed name; the real options give the project's configured bucket.
        return "local-bucket";
    }
}
