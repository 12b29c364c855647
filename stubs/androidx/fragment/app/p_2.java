package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for AndroidX's Fragment under the shortened name and members the code was written
 * against; each member hands on to the real Fragment. x = onCreateView, C() = onPause,
 * D() = onResume, l = getContext, g = getActivity, J = requireActivity, N = startActivity,
 * n = the fragment manager's inside (a plain stand-in), field C = the arguments (set when the
 * view is made), field Z = the "super was called" flag.
 */
public class p_2 extends Fragment {
    public Bundle C;
    public boolean Z;

    public View x(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        C = getArguments();
        return x(inflater, container);
    }

    public void C() {
    }

    public void D() {
    }

    @Override
    public void onPause() {
        super.onPause();
        C();
    }

    @Override
    public void onResume() {
        super.onResume();
        D();
    }

    public final Context l() {
        return getContext();
    }

    public final FragmentActivity g() {
        return getActivity();
    }

    public final FragmentActivity J() {
        return requireActivity();
    }

    public final void N(Intent intent) {
        startActivity(intent);
    }

    public final J_2 n() {
        return new J_2();
    }
}
