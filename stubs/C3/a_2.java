package C3;

/**
 * Stand-in for the Realtime Database's Query, part of the local Firebase replacement, ordered by
 * key: y = its Repo, z = its path, A = its params.
 */
public class a_2 {
    public final N3.l_2 y;
    public final N3.h_2 z;
    public final S3.g_2 A;

    public a_2(N3.l_2 repo, N3.h_2 path, S3.g_2 params, boolean orderByCalled) {
        this.y = repo;
        this.z = path;
        this.A = params;
    }

    /** The children up to and including that key. */
    public final a_2 endAt(String key) {
        S3.g_2 params = A.a();
        params.endAt = key;
        return new a_2(y, z, params, false);
    }

    /** The last children, at most limit of them. */
    public final a_2 limitToLast(int limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Limit must be a positive integer!");
        }
        if (A.d()) {
            throw new IllegalArgumentException("Can't call limitToLast on query with previously set limit!");
        }
        S3.g_2 params = A.a();
        params.a = limit;
        params.b = 2;
        return new a_2(y, z, params, false);
    }

    /** Tells the listener of each child in the query now, and of each that comes into it later. */
    public final void addChildEventListener(I3.a_2 listener) {
        y.l(new g3.a_2(4, this, new N3.a_2(y, listener, new S3.h_2(z, A)), false));
    }
}
