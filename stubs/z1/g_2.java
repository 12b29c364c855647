package z1;

/** Plain stand-in for Google Mobile Ads' internal logger; logs nothing. */
public final class g_2 {
    public static void d(String message) {
    }

    public static void g(String message, Throwable error) {
    }

    public static void j(String message, Throwable error) {
    }

    public static void k(String message, Throwable error) {
    }
}
