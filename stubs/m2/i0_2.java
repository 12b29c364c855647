package m2;

/** Plain stand-in for Google Analytics for Firebase's measurement scion: D is its config, o() its app-id holder. */
public class i0_2 {
    public e_2 D;

    public D_2 o() {
        return null;
    }
}
