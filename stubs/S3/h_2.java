package S3;

/** Stand-in for the Realtime Database's QuerySpec: a = path, b = params, b() = is the default query. */
public final class h_2 {
    public final N3.h_2 a;
    public final g_2 b;

    public h_2(N3.h_2 path, g_2 params) {
        this.a = path;
        this.b = params;
    }

    public static h_2 a(N3.h_2 path) {
        return new h_2(path, new g_2());
    }

    public final boolean b() {
        return b.b();
    }
}
