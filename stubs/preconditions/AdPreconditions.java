package preconditions;

/** Plain stand-in for Google Mobile Ads' internal precondition checks; checks nothing. */
public final class AdPreconditions {
    public static void checkMainThread(String message) {
    }
}
