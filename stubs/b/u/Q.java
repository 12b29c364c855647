package b.u;

import android.content.Context;

/** Plain stand-in for an obfuscated Mobile Ads initialize(Context, appId) call; does nothing. */
public final class Q {
    public static void a(Context context, String appId) {
    }
}
