package h;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Stand-in for AppCompat's AppCompatDelegate under the shortened name the code was written
 * against. l = setDefaultNightMode.
 */
public final class r_2 {

    private r_2() {
    }

    public static void l(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
