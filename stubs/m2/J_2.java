package m2;

/** Plain stand-in for Google Analytics for Firebase's measurement logger: C and F are two log levels. */
public class J_2 {
    public H_2 C;
    public H_2 F;

    public static L_2 r(String value) {
        return null;
    }
}
