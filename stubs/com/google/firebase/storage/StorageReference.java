package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;

/** Stand-in for Firebase Storage's StorageReference: a "gs://bucket/path" address in a storage. */
public final class StorageReference {
    private final Uri storageUri;
    private final FirebaseStorage storage;

    public StorageReference(Uri storageUri, FirebaseStorage storage) {
        this.storageUri = storageUri;
        this.storage = storage;
    }

    public StorageReference child(String pathString) {
        // The text is appended as an already-encoded path with no changes, while the SDK's child()
        // first trims and collapses slashes and encodes each segment.
        return new StorageReference(storageUri.buildUpon().appendEncodedPath(pathString).build(), storage);
    }

    public Uri getStorageUri() {
        return storageUri;
    }

    public FirebaseStorage getStorage() {
        return storage;
    }

    /** Where the local replacement keeps the object: files/storage/<bucket>/<path>. */
    File file() {
        return new File(new File(storage.getApp().getApplicationContext().getFilesDir(), "storage/" + storageUri.getAuthority()), storageUri.getPath());
    }
}
