package S1;

import android.text.TextUtils;

/** Stand-in for Google Play services' Preconditions: a = checkArgument, e = checkNotEmpty, j = checkNotNull. */
public final class D_2 {
    private D_2() {
    }

    public static void a(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static String e(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static Object j(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
