package androidx.fragment.app;

/**
 * Plain stand-in for AndroidX's Fragment as the fragment manager's insides see it, under the
 * shortened name those insides were written against: n = its fragment manager (a plain stand-in).
 */
public class p_2 extends Fragment {

    public final J_2 n() {
        return new J_2();
    }
}
