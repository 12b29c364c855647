package m2;

import android.util.SparseArray;

/** Plain stand-in for Google Analytics for Firebase's measurement preferences (y0_2.g()); stores nothing. */
public class C0_2 {
    public SparseArray<String> w() {
        return new SparseArray<>();
    }

    public void p(SparseArray<String> dropped) {
    }
}
