/*
 * Static helper that swaps a fragment into an activity's container under a tag, choosing a
 * platform enter and exit animation pair from the Transition value.
 */
package app.missal.ui.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Puts a fragment into a container of the activity, with a plain enter and exit animation.
 */
public final class FragmentNavigator {

    public enum Transition { FADE_IN, SLIDE_LEFT }

    private FragmentNavigator() {
    }

    public static void replace(int containerId, Fragment fragment, FragmentActivity activity, String tag, Transition transition) {
        // SLIDE_LEFT gives slide-in-left with slide-out-right; FADE_IN, or null, gives the fade
        // pair.
        int enter = transition == Transition.SLIDE_LEFT ? android.R.anim.slide_in_left : android.R.anim.fade_in;
        int exit = transition == Transition.SLIDE_LEFT ? android.R.anim.slide_out_right : android.R.anim.fade_out;
        // commit schedules the transaction to run on the main thread rather than running it at
        // once.
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(enter, exit)
                .replace(containerId, fragment, tag)
                .commit();
    }
}
