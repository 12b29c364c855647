package I3;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for the Realtime Database's DatabaseReference, part of the local Firebase replacement:
 * N = child, P = push, O = getKey, Q = setValue (null removes), R = updateChildren of "a/b" paths
 * with a completion listener.
 */
public class d_2 extends C3.a_2 {

    public d_2(N3.l_2 repo, N3.h_2 path) {
        super(repo, path, new S3.g_2(), false);
    }

    public final d_2 N(String path) {
        return new d_2(y, z.child(path));
    }

    public final d_2 P() {
        return N(y.pushKey());
    }

    public final String O() {
        return z.isEmpty() ? null : z.keys.get(z.keys.size() - 1);
    }

    public final q2.h_2 Q(Object value) {
        y.update(z, Collections.singletonMap("", value));
        q2.h_2 task = new q2.h_2();
        task.finish(null, null);
        return task;
    }

    public final void R(Map values, CompletionListener listener) {
        y.update(z, values);
        listener.handleResult(null);
    }
}
