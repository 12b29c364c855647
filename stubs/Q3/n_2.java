package Q3;

/** Stand-in for the Realtime Database's Utilities: c = hardAssert. */
public final class n_2 {
    private n_2() {
    }

    public static void c(boolean condition) {
        if (!condition) {
            throw new AssertionError("hardAssert failed");
        }
    }
}
