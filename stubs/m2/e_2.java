package m2;

/** Plain stand-in for Google Analytics for Firebase's measurement config (i0_2.D); every flag is off. */
public class e_2 {
    public boolean y(String appId, Object flag) {
        return false;
    }
}
