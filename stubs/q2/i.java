package q2;

/**
 * Stand-in for the Tasks API's TaskCompletionSource: a = the task, a(e) = setException,
 * b(result) = setResult.
 */
public final class i {
    public final h_2 a = new h_2();

    public final void a(Exception exception) {
        a.finish(null, exception);
    }

    public final void b(Object result) {
        a.finish(result, null);
    }
}
