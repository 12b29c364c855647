/*
 * Builds the settings bottom sheet, in which six radio buttons pick the reading, four pick the
 * lector, two pick the theme and a seek bar sets the text size. Every change is carried out
 * elsewhere: SettingsCheckListener maps each button to an action code and TextSizeListener handles
 * the seek bar. Both reach back through the public rootView and sizeText fields.
 */
package app.handlers;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.miderel.missalfornigeria.R;

/**
 * Settings screen. onCreateView inflates the layout, restores each control from the default shared
 * preferences and then attaches the listeners.
 */
public class SettingsFragment extends BottomSheetDialogFragment {

    /**
     * Set on each onCreateView; the listeners take their context from it.
     */
    public View rootView;
    /**
     * Label that TextSizeListener rewrites on every seek bar move.
     */
    public TextView sizeText;

    @SuppressWarnings("deprecation")
    @Override
    public final View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        final RadioButton radioButton1 = (RadioButton) rootView.findViewById(R.id.radioButton1);
        final RadioButton radioButton2 = (RadioButton) rootView.findViewById(R.id.radioButton2);
        final RadioButton radioButton3 = (RadioButton) rootView.findViewById(R.id.radioButton3);
        final RadioButton radioButton4 = (RadioButton) rootView.findViewById(R.id.radioButton4);
        final RadioButton radioButton5 = (RadioButton) rootView.findViewById(R.id.radioButton5);
        final RadioButton radioButton6 = (RadioButton) rootView.findViewById(R.id.radioButton6);
        // Matched case-insensitively; when MESSAGE was never stored, the empty default hides all
        // three of these buttons.
        String dailyMessage1 = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("MESSAGE", "");
        if (!dailyMessage1.toLowerCase().contains("-first reading-")) radioButton1.setVisibility(android.view.View.GONE);
        if (!dailyMessage1.toLowerCase().contains("-second reading-")) radioButton2.setVisibility(android.view.View.GONE);
        if (!dailyMessage1.toLowerCase().contains("-gospel-")) radioButton3.setVisibility(android.view.View.GONE);

        final RadioButton radioButton7 = (RadioButton) rootView.findViewById(R.id.radio7);
        final RadioButton radioButton8 = (RadioButton) rootView.findViewById(R.id.radio8);
        final RadioButton radioButton9 = (RadioButton) rootView.findViewById(R.id.radio9);
        RadioButton radioButton10 = (RadioButton) rootView.findViewById(R.id.radio10);

        final RadioButton lightR = (RadioButton) rootView.findViewById(R.id.radioColor11);
        final RadioButton darkR = (RadioButton) rootView.findViewById(R.id.radioColor12);

        SeekBar textSize = (SeekBar) rootView.findViewById(R.id.textSizeSeekbar);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(rootView.getContext());
        // TSIZE defaults to 22 here and in TextSizeListener, so both agree before the first save.
        int size = sharedPreferences.getInt("TSIZE", 22);
        // Progress is set before its listener is attached, so restoring it does not write TSIZE
        // back.
        textSize.setProgress(size);
        sizeText = (TextView) rootView.findViewById(R.id.textSize);
        sizeText.setText(String.valueOf(size));
        textSize.setOnSeekBarChangeListener(new TextSizeListener(this));

        int theme = PreferenceManager.getDefaultSharedPreferences(getContext()).getInt("THEME", 0);
        // LECTOR defaults to 1, which checks radioButton10 below.
        int lector = PreferenceManager.getDefaultSharedPreferences(getContext()).getInt("LECTOR", 1);

        // Buttons are checked before their listeners exist, so checking them here writes nothing.
        // A theme button closes this dialog, so no recreated screen restores a stale theme button.
        if (theme == 0) {
            // A THEME other than 0 or 1 leaves both theme buttons unchecked.
            lightR.setChecked(true);
        } else if (theme == 1) {
            darkR.setChecked(true);
        }

        // LECTOR values outside 1 to 4 leave every lector button unchecked.
        if (lector == 1) {
            radioButton10.setChecked(true);
        } else if (lector == 2) {
            radioButton7.setChecked(true);
        } else if (lector == 3) {
            radioButton8.setChecked(true);
        } else if (lector == 4) {
            radioButton9.setChecked(true);
        }

        // Action codes do not follow button order. The six reading buttons get 4 to 9.
        // radioButton10, radioButton7, radioButton8 and radioButton9 get 10, 11, 0 and 1, and so
        // store LECTOR 1 to 4, mirroring the restore mapping above. Light and dark get 2 and 3.
        radioButton1.setOnCheckedChangeListener(new SettingsCheckListener(this, 4));
        radioButton2.setOnCheckedChangeListener(new SettingsCheckListener(this, 5));
        radioButton3.setOnCheckedChangeListener(new SettingsCheckListener(this, 6));
        radioButton4.setOnCheckedChangeListener(new SettingsCheckListener(this, 7));
        radioButton5.setOnCheckedChangeListener(new SettingsCheckListener(this, 8));
        radioButton6.setOnCheckedChangeListener(new SettingsCheckListener(this, 9));
        radioButton10.setOnCheckedChangeListener(new SettingsCheckListener(this, 10));
        radioButton7.setOnCheckedChangeListener(new SettingsCheckListener(this, 11));
        radioButton8.setOnCheckedChangeListener(new SettingsCheckListener(this, 0));
        radioButton9.setOnCheckedChangeListener(new SettingsCheckListener(this, 1));
        lightR.setOnCheckedChangeListener(new SettingsCheckListener(this, 2));
        darkR.setOnCheckedChangeListener(new SettingsCheckListener(this, 3));

        return rootView;
    }
}
