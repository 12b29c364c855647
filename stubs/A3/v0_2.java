package A3;

import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.ActionBar;

/**
 * Stand-in under a shortened name that the code uses for two things: AppCompat's ActionBar
 * (G = hide the title, F = setDisplayShowCustomEnabled, D = setCustomView), and the storage
 * helper u that parses a "gs://bucket" address.
 */
public final class v0_2 {
    public final ActionBar actionBar;

    public v0_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public final void G() {
        actionBar.setDisplayShowTitleEnabled(false);
    }

    public final void F(boolean show) {
        actionBar.setDisplayShowCustomEnabled(show);
    }

    public final void D(View view) {
        actionBar.setCustomView(view);
    }

    public static Uri u(String address) {
        return Uri.parse(address);
    }
}
