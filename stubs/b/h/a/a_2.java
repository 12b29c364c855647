package b.h.a;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Stand-in for AndroidX's ActivityCompat under the shortened name the code was written against.
 * a = finishAffinity.
 */
public final class a_2 {

    private a_2() {
    }

    public static void a(Activity activity) {
        ActivityCompat.finishAffinity(activity);
    }
}
