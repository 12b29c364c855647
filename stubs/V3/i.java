package V3;

/** Plain stand-in for the Realtime Database's hash split strategy: a = the chunk size. */
public final class i {
    public int a;
}
