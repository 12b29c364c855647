package com.google.firebase.storage;

/** Stand-in for the runnable that runs a queued Firebase Storage task. */
public final class StorageTaskRunner implements Runnable {
    public final StorageTask task;

    public StorageTaskRunner(StorageTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
