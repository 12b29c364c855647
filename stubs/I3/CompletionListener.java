package I3;

/** Stand-in for the Realtime Database's CompletionListener: told null when a write is done, else its error. */
public interface CompletionListener {
    void handleResult(b_2 error);
}
