package I3;

/**
 * Stand-in for FirebaseDatabase, the entry of the local Firebase replacement: one in-memory
 * database per FirebaseApp. a = getInstance, b = getReference (the root).
 */
public final class f {
    private static f instance;

    private final h3.i app;
    private final N3.l_2 repo = new N3.l_2();

    private f(h3.i app) {
        this.app = app;
    }

    public static synchronized f a() {
        h3.i app = h3.i.e();
        if (instance == null || instance.app != app) {
            instance = new f(app);
        }
        return instance;
    }

    public final d_2 b() {
        return new d_2(repo, N3.h_2.root());
    }
}
