/*
 * Keeps the text size setting in step with the seek bar: each move updates the label and stores
 * TSIZE, and letting go applies the stored size to the shared ReadingFragment.webView.
 */
package app.handlers;

import android.preference.PreferenceManager;
import android.widget.SeekBar;

public final class TextSizeListener implements SeekBar.OnSeekBarChangeListener {

    public final SettingsFragment fragment;

    public TextSizeListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        SettingsFragment settingsFragment = this.fragment;
        settingsFragment.sizeText.setText(String.valueOf(progress));
        PreferenceManager.getDefaultSharedPreferences(settingsFragment.rootView.getContext()).edit().putInt("TSIZE", progress).apply();
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        SettingsFragment settingsFragment = this.fragment;
        // The size is read back from preferences and lowered by 2, so TSIZE 22 gives a minimum
        // font size of 20.
        ReadingFragment.webView.getSettings().setMinimumFontSize(PreferenceManager.getDefaultSharedPreferences(settingsFragment.rootView.getContext()).getInt("TSIZE", 22) - 2);
    }
}
