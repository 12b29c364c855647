package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.storage.internal.ExponentialBackoffSender;

import java.io.File;

/**
 * Stand-in for Firebase Storage's get-download-URL task: its result goes to pendingResult. The
 * local replacement's URL names the stored copy, and the sender sends nothing.
 */
public final class GetDownloadUrlTask implements Runnable {
    public StorageReference storageRef;
    public TaskCompletionSource pendingResult;
    public ExponentialBackoffSender sender;

    @Override
    public void run() {
        File file = storageRef.file();
        if (file.exists()) {
            pendingResult.setResult(Uri.fromFile(file));
        } else {
            // This fails with a plain Exception here; the SDK fails the task with a
            // StorageException that has this same message.
            pendingResult.setException(new Exception("Object does not exist at location."));
        }
    }
}
