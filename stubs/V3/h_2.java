package V3;

/**
 * Plain stand-in for the Realtime Database's compound hash builder (the local replacement makes
 * no hashes): a = the text so far, c/d = paths, e = has content, h = the split strategy.
 */
public final class h_2 {
    public final StringBuilder a = new StringBuilder();
    public N3.h_2 c;
    public N3.h_2 d;
    public boolean e;
    public final i h = new i();

    public final void c() {
    }

    public final void b() {
    }

    public final N3.h_2 a(N3.h_2 path) {
        return path;
    }
}
