package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Stand-in for Firebase Storage's UploadTask: run copies the content at the uri into the reference's local file. */
public final class UploadTask extends StorageTask {
    public final StorageReference reference;
    public final Uri uri;

    public UploadTask(StorageReference reference, Uri uri) {
        this.reference = reference;
        this.uri = uri;
    }

    /**
     * Firebase Storage uploads the bytes to a storage bucket, but this stub only copies them into
     * a local file.
     */
    @Override
    public void run() {
        Context context = reference.getStorage().getApp().getApplicationContext();
        File file = reference.file();
        file.getParentFile().mkdirs();
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
            }
            finish(uri, null);
        } catch (IOException | RuntimeException e) {
            finish(null, e);
        }
    }
}
