package a;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Stand-in for the executors Firebase Storage runs its work on. a, the download-URL lookup, runs
 * after the call that hands it over has returned, on the main thread; b runs an upload at once.
 */
public final class a_2 {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
    public static final Executor b = Runnable::run;

    private a_2() {
    }
}
