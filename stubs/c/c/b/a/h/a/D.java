package c.c.b.a.h.a;

import android.content.Context;

/** Plain stand-in for an obfuscated Google Mobile Ads initializer: a() gives the one instance, a(...) does nothing. */
public class D {
    private static final D INSTANCE = new D();

    public static D a() {
        return INSTANCE;
    }

    public void a(Context context, String appId, Object settings, Object listener) {
    }
}
