package z1;

import android.content.Context;

/** Plain stand-in for Google Mobile Ads' internal size utility; converts nothing. */
public class d_2 {
    public static int o(Context context, int value) {
        return 0;
    }
}
