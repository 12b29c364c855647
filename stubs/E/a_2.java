package E;

import com.google.firebase.storage.StorageTask;

/** Stand-in for the runnable that runs a Firebase Storage task (kind 16). */
public final class a_2 implements Runnable {
    public final StorageTask task;

    public a_2(StorageTask task, int kind) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
