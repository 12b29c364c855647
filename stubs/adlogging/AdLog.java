package adlogging;

/** Plain stand-in for Google Mobile Ads' internal logger; logs nothing. */
public final class AdLog {
    public static void debug(String message) {
    }

    public static void error(String message, Throwable error) {
    }
}
