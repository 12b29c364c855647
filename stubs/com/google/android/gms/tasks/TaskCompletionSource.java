package com.google.android.gms.tasks;

/** Stand-in for the Tasks API's TaskCompletionSource: completes its task. */
public final class TaskCompletionSource {
    private final Task task = new Task();

    public Task getTask() {
        return task;
    }

    public void setException(Exception exception) {
        // Ignored on a completed task, where the real source throws IllegalStateException.
        task.finish(null, exception);
    }

    public void setResult(Object result) {
        task.finish(result, null);
    }
}
