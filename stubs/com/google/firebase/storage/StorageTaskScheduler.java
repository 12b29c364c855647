package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Stand-in for the executors Firebase Storage runs its work on. A command, such as the
 * download-URL lookup, runs after the call that hands it over has returned, on the main thread;
 * an upload runs at once.
 */
public final class StorageTaskScheduler {
    public static final Executor COMMAND_POOL_EXECUTOR = command -> new Handler(Looper.getMainLooper()).post(command);
    /**
     * The upload runs on the calling thread here, while the SDK's upload queue runs uploads on a
     * background thread pool.
     */
    public static final Executor UPLOAD_QUEUE_EXECUTOR = Runnable::run;

    private StorageTaskScheduler() {
    }
}
