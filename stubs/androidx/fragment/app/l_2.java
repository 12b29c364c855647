package androidx.fragment.app;

/** Plain stand-in for AndroidX's DialogFragment; adds nothing to the p_2 fragment. */
public class l_2 extends p_2 {
}
