package com.google.firebase.storage;

import android.net.Uri;

/** Stand-in for Firebase Storage's StorageReference: a = child. */
public final class StorageReference extends e_2 {

    public StorageReference(Uri address, FirebaseStorage storage) {
        super(address, storage);
    }

    public final StorageReference a(String path) {
        return new StorageReference(x.buildUpon().appendEncodedPath(path).build(), (FirebaseStorage) y);
    }
}
