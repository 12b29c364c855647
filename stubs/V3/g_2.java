package V3;

/** Plain stand-in for the Realtime Database's child visitor that feeds a hash builder. */
public final class g_2 {
    public final h_2 builder;

    public g_2(h_2 builder) {
        this.builder = builder;
    }
}
