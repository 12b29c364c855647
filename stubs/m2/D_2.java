package m2;

/** Plain stand-in for Google Analytics for Firebase's app-id holder (i0_2.o()); knows no app id. */
public class D_2 {
    public String s() {
        return null;
    }
}
