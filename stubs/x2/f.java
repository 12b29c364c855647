package x2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Stand-in for Material's BottomSheetDialogFragment under the shortened name and members the code
 * was written against; each member hands on to the real class. x = onCreateView, l = getContext,
 * N = startActivity, R = dismiss.
 */
public class f extends BottomSheetDialogFragment {

    public View x(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x(inflater, container);
    }

    public final Context l() {
        return getContext();
    }

    public final void N(Intent intent) {
        startActivity(intent);
    }

    public final void R() {
        dismiss();
    }
}
