package com.google.android.gms.tasks;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Tasks API's Task, part of the local Firebase replacement: completes once with
 * a result or an exception and then tells its listeners, at once when it is already complete.
 */
public class Task {
    private boolean complete;
    private Object result;
    private Exception exception;
    private final List<OnCompleteListener> listeners = new ArrayList<>();

    public final boolean isSuccessful() {
        return complete && exception == null;
    }

    public final boolean isCanceled() {
        return false;
    }

    public final Exception getException() {
        return exception;
    }

    public final Object getResult() {
        // Failure throws IllegalStateException here, and an unfinished task gives null; the real
        // Task throws RuntimeExecutionException for failure and IllegalStateException when
        // unfinished.
        if (exception != null) {
            throw new IllegalStateException("The task failed", exception);
        }
        return result;
    }

    public final Task addOnCompleteListener(OnCompleteListener listener) {
        if (complete) {
            listener.onComplete(this);
        } else {
            listeners.add(listener);
        }
        return this;
    }

    public final Task addOnCompleteListener(Activity activity, OnCompleteListener listener) {
        return addOnCompleteListener(listener);
    }

    /** Completes the task; the first completion wins. */
    public final void finish(Object result, Exception exception) {
        if (complete) {
            return;
        }
        complete = true;
        this.result = result;
        this.exception = exception;
        for (OnCompleteListener listener : new ArrayList<>(listeners)) {
            listener.onComplete(this);
        }
        listeners.clear();
    }
}
