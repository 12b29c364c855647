/*
 * Sets up the rate and feedback screen. It inflates the layout and writes several preference
 * flags. It wires the floating button and three feedback buttons to MainMenuClickListener with
 * codes 0 to 3, then shows the version line. rateApp opens this package's store listing, falling
 * back from the market scheme to the web page when nothing handles it, and then records isRated.
 * When the stored LatestVersion exceeds 88, the version text becomes an update prompt wired to
 * code 4.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.miderel.missalfornigeria.R;

public class RateAppFragment extends Fragment
{
    public View rootView;
    public TextView versionText;
    public final Intent buildStoreIntent(String base)
    {
        String packageName = getContext().getPackageName();
        Uri uri = Uri.parse(base + "?id=" + packageName);
        Intent i = new Intent("android.intent.action.VIEW", uri);
        // NO_HISTORY drops the store screen from the back stack once left, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it in its own task.
        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        return i;
    }

    public final void rateApp()
    {
        try {
            Intent view = buildStoreIntent("market://details");
            startActivity(view);
        } catch (android.content.ActivityNotFoundException anfe) {

            // Reached when no app handles the market scheme, since a browser can open the https
            // page; if this start also fails, the exception propagates.
            Intent view = buildStoreIntent("https://play.google.com/store/apps/details");
            startActivity(view);
        }
        // Reached only after one of the starts returned, so a failed fallback leaves isRated
        // unset.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        prefs.edit().putBoolean("isRated", true).apply();
    }
    @Override
    public final View onCreateView(LayoutInflater inf, ViewGroup container, Bundle savedInstanceState) {
        rootView = inf.inflate(R.layout.fragment_about, container, false);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(rootView.getContext());
        prefs.edit().putBoolean("HAS_HELPED_AGAIN2", true).apply();

        SharedPreferences prefs2 = PreferenceManager.getDefaultSharedPreferences(rootView.getContext());
        prefs2.edit().putInt("NoAccount", 0).apply();



        // Floating Action Button
        FloatingActionButton fab = (FloatingActionButton) rootView.findViewById(R.id.fab);
        fab.setOnClickListener(new MainMenuClickListener(this, 0));

        // Focusable in touch mode plus requestFocus makes the root view the focused view, so it
        // receives key events.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();

        rootView.findViewById(R.id.FeedbackButton).setOnClickListener(new MainMenuClickListener(this, 1));

        rootView.findViewById(R.id.FeedbackButton2).setOnClickListener(new MainMenuClickListener(this, 2));

        rootView.findViewById(R.id.FeedbackButton3).setOnClickListener(new MainMenuClickListener(this, 3));

        versionText = (TextView) rootView.findViewById(R.id.version);
        // 88 is the version code of this build
        int latest = PreferenceManager.getDefaultSharedPreferences(getContext()).getInt("LatestVersion", 88);
        // The default of 88 means a missing LatestVersion counts as current; only a strictly
        // larger stored value, such as 89, shows the outdated prompt.
        if (latest > 88) {
            versionText.setText("Current Version: 8.4.4 (outdated)\n    Please click here to update");
            versionText.setOnClickListener(new MainMenuClickListener(this, 4));
        } else {
            versionText.setText("Current Version: 8.4.4");
        }
        return rootView;
    }
}
