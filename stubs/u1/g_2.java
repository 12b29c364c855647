package u1;

import android.content.Context;

import com.google.android.gms.internal.ads.N4_2;

/** Plain stand-in for Google Mobile Ads' internal WebView ad container: A context, D listener, E click processor. */
public class g_2 {
    public Context A;
    public v1.x_2 D;
    public N4_2 E;

    public String x() {
        return "";
    }

    public void a4(int height) {
    }
}
