package q2;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Tasks API's Task, part of the local Firebase replacement: completes once with
 * a result or an exception and then tells its listeners, at once when it is already complete.
 * p = isSuccessful, n = isCanceled, k = getException, l = getResult, d = addOnCompleteListener,
 * r = addOnCompleteListener(activity, listener).
 */
public class h_2 {
    private boolean complete;
    private Object result;
    private Exception exception;
    private final List<c_2> listeners = new ArrayList<>();

    public final boolean p() {
        return complete && exception == null;
    }

    public final boolean n() {
        return false;
    }

    public final Exception k() {
        return exception;
    }

    public final Object l() {
        if (exception != null) {
            throw new IllegalStateException("The task failed", exception);
        }
        return result;
    }

    public final h_2 d(c_2 listener) {
        if (complete) {
            listener.a(this);
        } else {
            listeners.add(listener);
        }
        return this;
    }

    public final h_2 r(Activity activity, c_2 listener) {
        return d(listener);
    }

    /** Completes the task; the first completion wins. */
    public final void finish(Object result, Exception exception) {
        if (complete) {
            return;
        }
        complete = true;
        this.result = result;
        this.exception = exception;
        for (c_2 listener : new ArrayList<>(listeners)) {
            listener.a(this);
        }
        listeners.clear();
    }
}
