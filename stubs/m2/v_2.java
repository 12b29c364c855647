package m2;

/** Plain stand-in for Google Analytics for Firebase's feature-flag constants, passed to e_2.y. */
public final class v_2 {
    public static Object K0;
    public static Object M0;
}
