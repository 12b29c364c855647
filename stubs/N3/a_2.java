package N3;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the Realtime Database's ChildEventRegistration: a child listener on a query.
 * a = removed, b = the event manager that files it, c = added by the user, e = its query,
 * a(spec) = the same listener on another query. seen holds the children already reported.
 */
public final class a_2 {
    public final AtomicBoolean a = new AtomicBoolean(false);
    public G_2 b;
    public boolean c;
    public final l_2 repo;
    public final I3.a_2 listener;
    public final Set<String> seen = new HashSet<>();
    private final S3.h_2 spec;

    public a_2(l_2 repo, I3.a_2 listener, S3.h_2 spec) {
        this.repo = repo;
        this.listener = listener;
        this.spec = spec;
    }

    public final S3.h_2 e() {
        return spec;
    }

    public final a_2 a(S3.h_2 other) {
        return new a_2(repo, listener, other);
    }
}
