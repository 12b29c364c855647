package a;

import java.util.concurrent.Executor;

/** Stand-in for the executors Firebase Storage runs its work on; the local replacement runs it at once. */
public final class a_2 {
    public static final Executor a = Runnable::run;
    public static final Executor b = Runnable::run;

    private a_2() {
    }
}
