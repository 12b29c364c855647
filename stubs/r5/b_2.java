package r5;

/** Plain stand-in for Kotlin's Result helper: c() would wrap a failure; returns nothing. */
public final class b_2 {
    public static Object c(Throwable exception) {
        return null;
    }
}
