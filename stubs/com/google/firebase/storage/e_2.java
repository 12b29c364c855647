package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;

/** Stand-in for StorageReference's inside: x = its "gs://bucket/path" address, y = its storage. */
public class e_2 {
    public final Uri x;
    public final b_2 y;

    public e_2(Uri address, b_2 storage) {
        this.x = address;
        this.y = storage;
    }

    /** Where the local replacement keeps the object: files/storage/<bucket>/<path>. */
    public final File file() {
        return new File(new File(y.a.a_3.getFilesDir(), "storage/" + x.getAuthority()), x.getPath());
    }
}
