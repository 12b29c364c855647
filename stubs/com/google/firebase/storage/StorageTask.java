package com.google.firebase.storage;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/** Stand-in for Firebase Storage's StorageTask: a task with a state, which runs once it is queued. */
public abstract class StorageTask extends Task {
    public static final int INTERNAL_STATE_QUEUED = 2;

    public final CompleteListenerManager completeListenerManager = new CompleteListenerManager();
    private int state;

    /** Moves to a state; only queueing, once, from new, is taken. */
    public final boolean tryChangeState(int newState) {
        if (newState == INTERNAL_STATE_QUEUED && state == 0) {
            state = newState;
            return true;
        }
        return false;
    }

    public abstract void run();

    public final class CompleteListenerManager {
        /** The listener runs once the task is complete, at once when it is already. */
        public void addListener(OnCompleteListener listener, Executor executor) {
            // The executor is ignored here, so the listener runs where Task's own default puts it;
            // the SDK's manager calls the listener through the given executor.
            StorageTask.this.addOnCompleteListener(listener);
        }
    }
}
