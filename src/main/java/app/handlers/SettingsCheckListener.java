/*
 * Applies the settings dialog's radio buttons, with a fixed action code per instance chosen by
 * SettingsFragment. Lector actions 0, 1, 10 and the default store LECTOR 3, 4, 1 or 2 and then
 * call ReadingFragment.prepareReading(4) with exceptions ignored. Theme actions 2 and 3 store
 * THEME, set the night mode and restart mainActivity, and actions 4 to 9 work on the reading and
 * close the dialog. A button turning unchecked also calls in, which is why the branches test
 * checked.
 */
package app.handlers;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;

import com.miderel.missalfornigeria.mainActivity;

public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Fixed at construction; codes other than 0 to 10 take the default branch.
     */
    public final int action;
    /**
     * Owning dialog; getContext() serves the preferences, and rootView, which must already be
     * inflated, serves the reading calls.
     */
    public final SettingsFragment fragment;
    public SettingsCheckListener(SettingsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton p2, boolean checked) {
        switch (action) {
            case 0:
                SettingsFragment f1 = fragment;
                // Only a checked button writes LECTOR, but prepareReading also runs on uncheck,
                // using whatever value is stored at that moment.
                if (checked)
                    PreferenceManager.getDefaultSharedPreferences(f1.getContext()).edit().putInt("LECTOR", 3).apply();
                // Any exception is swallowed, so a failing reading leaves the stored LECTOR and
                // the open dialog as they are.
                try {
                    ReadingFragment.prepareReading(4, f1.rootView.getContext());
                } catch (Exception e) {
                }
                return;
            case 1:
                SettingsFragment f2 = fragment;
                if (checked) {
                    PreferenceManager.getDefaultSharedPreferences(f2.getContext()).edit().putInt("LECTOR", 4).apply();
                }
                try {
                    ReadingFragment.prepareReading(4, f2.rootView.getContext());
                } catch (Exception e) {
                }
                return;
            case 2:
                SettingsFragment f3 = fragment;
                if (checked) {
                    // apply() updates the in-memory preferences at once, so the restarted
                    // mainActivity already reads the new THEME.
                    PreferenceManager.getDefaultSharedPreferences(f3.getContext()).edit().putInt("THEME", 0).apply();
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    Intent intent3 = new Intent(f3.rootView.getContext(), mainActivity.class);
                    f3.startActivity(intent3);
                    // The activity starts before the dialog is dismissed; the unchecked partner
                    // button does nothing at all.
                    f3.dismiss();
                }
                return;
            case 3:
                SettingsFragment f4 = fragment;
                if (checked) {
                    PreferenceManager.getDefaultSharedPreferences(f4.getContext()).edit().putInt("THEME", 1).apply();
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    Intent intent4 = new Intent(f4.rootView.getContext(), mainActivity.class);
                    f4.startActivity(intent4);
                    f4.dismiss();
                }
                return;
            case 4:
                // Actions 4 to 8 pass reading codes 1, 2, 0, 3 and 4 only when checked, but
                // dismiss either way. Unlike the LECTOR branches, an exception here is not caught.
                SettingsFragment f5 = fragment;
                if (checked)
                    ReadingFragment.prepareReading(1, f5.rootView.getContext());
                f5.dismiss();
                return;
            case 5:
                SettingsFragment f6 = fragment;
                if (checked)
                    ReadingFragment.prepareReading(2, f6.rootView.getContext());
                f6.dismiss();
                return;
            case 6:
                SettingsFragment f7 = fragment;
                if (checked)
                    ReadingFragment.prepareReading(0, f7.rootView.getContext());
                f7.dismiss();
                return;
            case 7:
                SettingsFragment f8 = fragment;
                if (checked) {
                    ReadingFragment.prepareReading(3, f8.rootView.getContext());
                }
                f8.dismiss();
                return;
            case 8:
                SettingsFragment f9 = fragment;
                if (checked)
                    ReadingFragment.prepareReading(4, f9.rootView.getContext());
                f9.dismiss();
                return;
            case 9:
                // Checking action 9 stops and shuts down the shared speech engine if one exists;
                // the dialog closes whether or not the button was checked.
                if (checked && ReadingFragment.textToSpeech != null) {
                    ReadingFragment.textToSpeech.stop();
                    ReadingFragment.textToSpeech.shutdown();
                }
                fragment.dismiss();
                return;
            case 10:
                SettingsFragment f10 = fragment;
                if (checked) {
                    PreferenceManager.getDefaultSharedPreferences(f10.getContext()).edit().putInt("LECTOR", 1).apply();
                }
                try {
                    ReadingFragment.prepareReading(4, f10.rootView.getContext());
                } catch (Exception e) {
                }
                return;
            // Covers action 11 from SettingsFragment, storing LECTOR 2, and any unknown code.
            default:
                SettingsFragment f11 = fragment;
                if (checked) {
                    PreferenceManager.getDefaultSharedPreferences(f11.getContext()).edit().putInt("LECTOR", 2).apply();
                }
                try {
                    ReadingFragment.prepareReading(4, f11.rootView.getContext());
                } catch (Exception e) {
                }
                return; 
        }
    }
}
