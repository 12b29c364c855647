package com.google.firebase.storage;

import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase Storage's StorageTask: a task (q2.h_2) with a state. x = move to a state
 * (2 = queued, once, from new), d = its completion listeners.
 */
public abstract class StorageTask extends q2.h_2 {
    public final Listeners d = new Listeners();
    private int state;

    public final boolean x(int newState) {
        if (newState == 2 && state == 0) {
            state = newState;
            return true;
        }
        return false;
    }

    public abstract void run();

    public final class Listeners {
        /** a = add a completion listener; it runs at once. */
        public final void a(q2.c_2 listener, Executor executor) {
            StorageTask.this.d(listener);
        }
    }
}
