package N3;

/** Plain stand-in for the Realtime Database's UserWriteRecord: a = write id, b = path. */
public final class B_2 {
    public long a;
    public h_2 b;
}
