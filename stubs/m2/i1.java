package m2;

/** Plain stand-in for Google Analytics for Firebase's trigger URI record: y the URI, z its source key. */
public class i1 {
    public String y;
    public int z;
}
