package androidx.fragment.app;

import android.content.Context;

import app.data.DataHandler;

/** Plain stand-in for AndroidX's FragmentManager: l its lifecycle-callback dispatcher, t its host, v its parent fragment. */
public class J_2 {
    public DataHandler l;
    public Host t;
    public p_2 v;

    /** Plain stand-in for the fragment host; y is the host's context. */
    public static class Host {
        public Context y;
    }
}
