package m2;

/** Plain stand-in for one level of Google Analytics for Firebase's measurement logger (J_2.C, J_2.F); logs nothing. */
public class H_2 {
    public void e(Object first, Object second, String message) {
    }

    public void f(Object value, String message) {
    }

    public void h(String message, Object first, Object second, Object third) {
    }
}
