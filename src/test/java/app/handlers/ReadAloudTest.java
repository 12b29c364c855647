/*
 * Tests reading aloud end to end on Robolectric. pageHandsOver puts one day's readings from the
 * shipped readings.js into the MESSAGE preference, which ReadingFragment.prepareReading reads. cut
 * returns the static stText that prepareReading leaves, and spoken fires the fake engine's init
 * callback and returns what it spoke. The tests cover the menu items, cutting each section out of
 * MESSAGE, the LECTOR voice settings, and the voice dialog's section, lector, text size and theme
 * controls.
 */
package app.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import org.robolectric.RuntimeEnvironment;

import com.miderel.missalfornigeria.EarlierActivities;
import com.miderel.missalfornigeria.R;
import com.miderel.missalfornigeria.mainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Reading aloud from MESSAGE, and the voice dialog. */
@RunWith(RobolectricTestRunner.class)
public class ReadAloudTest {
    @Rule
    public final EarlierActivities earlierActivities = new EarlierActivities();

    /**
     * Application context for tests that call ReadingFragment directly, without building an
     * activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** The readings of a date as the shipped page data holds them, saved as the page hands them over. */
    private void pageHandsOver(String date) throws Exception {
        // Read straight from the source tree, so the test uses the same data the app ships.
        String data = new String(Files.readAllBytes(Paths.get("src/main/assets/www/readings.js")), StandardCharsets.UTF_8);
        // Matches one whole line of the form "date": "text" with an optional comma; (.*) is greedy
        // and . stops at line ends, so group 1 runs to the last quote on that line.
        Matcher entry = Pattern.compile("\"" + date + "\": \"(.*)\",?\\s*$", Pattern.MULTILINE).matcher(data);
        assertTrue(entry.find());
        // Undoes only the two escapes \n and \": a stored a\nb \"c\" becomes a, a real newline,
        // then b "c".
        String readings = entry.group(1).replace("\\n", "\n").replace("\\\"", "\"");
        // apply puts the text in memory at once, so prepareReading sees it right away.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("MESSAGE", readings).apply();
    }

    /** The engine is ready: what it says next. */
    private static String spoken() {
        // Fires the stored OnInitListener with SUCCESS, which is when the fragment speaks; the
        // static textToSpeech must already exist, made by an earlier prepareReading or menu
        // action.
        shadowOf(ReadingFragment.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return shadowOf(ReadingFragment.textToSpeech).getLastSpokenText();
    }

    private static String cut(int index, Context context) {
        // prepareReading leaves the section's text in the static stText; as the tests below show,
        // 0 is the Gospel, 1 the first reading, 2 the second, 3 the psalm and 4 all of them in
        // order.
        ReadingFragment.prepareReading(index, context);
        return ReadingFragment.stText;
    }

    @Test
    public void menuReadsTheChosenReadingAloudAndStops() throws Exception {
        mainActivity activity = Robolectric.buildActivity(mainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        pageHandsOver("2021-06-13");

        // Menu items go through onOptionsItemSelected, the same path a tap takes.
        activity.onOptionsItemSelected(activity.menu.findItem(R.id.gospelReading));
        assertTrue(spoken().startsWith("Gospel Reading. \nmark 4 verse 26 to 34\njesus compares the kingdom"));

        activity.onOptionsItemSelected(activity.menu.findItem(R.id.stopReading));
        // Stopping both halts speech and shuts the engine down.
        assertTrue(shadowOf(ReadingFragment.textToSpeech).isStopped());
        assertTrue(shadowOf(ReadingFragment.textToSpeech).isShutdown());
    }

    @Test
    public void eachSectionIsCutOutOfTheMessage() throws Exception {
        pageHandsOver("2021-06-13");
        String gospel = cut(0, context);
        assertTrue(gospel.startsWith("Gospel Reading. \nmark 4 verse 26 to 34\njesus compares"));
        assertTrue(gospel.endsWith("when they were alone?\n The gospel of the lord."));

        String first = cut(1, context);
        assertTrue(first.startsWith("First Reading. \nezekiel 17 verse 22 to 24\nthe lord says"));
        assertTrue(first.endsWith("makes the dry one flourish?\n The word of the lord."));

        String second = cut(2, context);
        assertTrue(second.startsWith("Second Reading. \n2 corinthians 5 verse 6 to 10\npaul says"));
        assertTrue(second.endsWith("the evil we have done?\n The word of the lord."));

        // The psalm is read as one response line followed by its verses, each ending in a newline.
        assertEquals("Responsorial psalm.  we sing with joy of your faithful love, o lord.\n"
                + "how good it is to praise the lord, to speak of his kindness in the morning and of his faithfulness at night.\n"
                + "the just will grow tall like a palm tree and stand strong like a cedar of lebanon.\n"
                + "planted in the house of the lord, they still bear fruit when they are old, full of life and green.\n", cut(3, context));

        String all = cut(4, context);
        assertTrue(all.startsWith("First Reading. \nezekiel 17 verse 22 to 24\n"));
        // In the combined text a bridge such as " to second reading to " comes before the next
        // reference, which is kept in chapter:verse form, and no r/ marker is left.
        assertTrue(all.contains(" to second reading to \n2 corinthians 5:6 to 10"));
        assertFalse(all.contains("r/"));
        assertTrue(all.endsWith("when they were alone?\n The gospel of the lord."));
    }

    @Test
    public void aShortFirstReadingReadsOnToTheGospel() throws Exception {
        pageHandsOver("2021-05-03");
        // For this day the first reading runs on into the Gospel, so it ends with the Gospel's
        // closing words.
        String text = cut(1, context);
        assertTrue(text.startsWith("First Reading. \n1 corinthians 15 verse 1 to 8\npaul recalls"));
        assertTrue(text.contains(" to gospel to \njohn 14:6 to 14"));
        assertTrue(text.endsWith(" The gospel of the lord."));
    }

    @Test
    public void lectorPicksVoiceRateAndPitch() throws Exception {
        // Two voices are registered with the fake engine so the lector settings have both to
        // choose from.
        Voice male = new Voice("en-us-x-iom#male_1-local", Locale.US, Voice.QUALITY_NORMAL, Voice.LATENCY_NORMAL, false, null);
        Voice female = new Voice("en-us-x-tpc#female_1-local", Locale.US, Voice.QUALITY_NORMAL, Voice.LATENCY_NORMAL, false, null);
        ShadowTextToSpeech.addVoice(female);
        ShadowTextToSpeech.addVoice(male);
        pageHandsOver("2021-06-13");
        // LECTOR: voice, rate and pitch in hundredths
        Object[][] lectors = {{1, male, 90, 90}, {2, male, 80, 80}, {3, female, 100, 100}, {4, female, 110, 90}};
        for (Object[] lector : lectors) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("LECTOR", (int) lector[0]).apply();
            ReadingFragment.prepareReading(0, context);
            spoken();
            // Rate and pitch are read from the engine's private mParams Bundle through reflection;
            // for example LECTOR 4 gives the female voice with rate 110 and pitch 90.
            Bundle params = ReflectionHelpers.getField(ReadingFragment.textToSpeech, "mParams");
            assertEquals(lector[1], shadowOf(ReadingFragment.textToSpeech).getCurrentVoice());
            assertEquals(lector[2], params.getInt(TextToSpeech.Engine.KEY_PARAM_RATE));
            assertEquals(lector[3], params.getInt(TextToSpeech.Engine.KEY_PARAM_PITCH));
        }
    }

    /**
     * Selects the voice menu item, idles so the dialog fragment is added, and finds it by its tag,
     * Dialog.
     */
    private static SettingsFragment openVoiceDialog(mainActivity activity) {
        activity.onOptionsItemSelected(activity.menu.findItem(R.id.voice));
        shadowOf(Looper.getMainLooper()).idle();
        return (SettingsFragment) activity.getSupportFragmentManager().findFragmentByTag("Dialog");
    }

    @Test
    public void voiceDialogOffersTheSectionsOfTheDayAndSpeaksOne() throws Exception {
        mainActivity activity = Robolectric.buildActivity(mainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        pageHandsOver("2021-05-03");
        SettingsFragment dialog = openVoiceDialog(activity);
        View view = dialog.rootView;
        assertEquals(View.VISIBLE, view.findViewById(R.id.radioButton1).getVisibility());
        // For this day radioButton2 is hidden, while 1 and 3 are shown.
        assertEquals(View.GONE, view.findViewById(R.id.radioButton2).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.radioButton3).getVisibility());

        // Choosing a section speaks it and dismisses the dialog; radioButton3 reads the Gospel.
        view.findViewById(R.id.radioButton3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(spoken().startsWith("Gospel Reading. \njohn 14 verse 6 to 14"));
        assertTrue(dialog.isRemoving() || !dialog.isAdded());

        // radioButton6 stops the speech.
        view.findViewById(R.id.radioButton6).performClick();
        assertTrue(shadowOf(ReadingFragment.textToSpeech).isStopped());
    }

    @Test
    public void voiceDialogSetsLectorThemeAndTextSize() throws Exception {
        mainActivity activity = Robolectric.buildActivity(mainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        pageHandsOver("2021-06-13");
        View view = openVoiceDialog(activity).rootView;
        // radio10 is the checked choice when no LECTOR has been saved.
        assertTrue(((RadioButton) view.findViewById(R.id.radio10)).isChecked());

        // radio8 saves LECTOR 3 and reads at once, here from the start of the first reading.
        view.findViewById(R.id.radio8).performClick();
        assertEquals(3, PreferenceManager.getDefaultSharedPreferences(activity).getInt("LECTOR", 0));
        assertTrue(spoken().startsWith("First Reading. \nezekiel"));

        SeekBar seekBar = view.findViewById(R.id.textSizeSeekbar);
        // Moving the seek bar saves TSIZE and shows the value at once, but the WebView changes
        // only when tracking stops.
        seekBar.setProgress(30);
        assertEquals("30", ((TextView) view.findViewById(R.id.textSize)).getText().toString());
        assertEquals(30, PreferenceManager.getDefaultSharedPreferences(activity).getInt("TSIZE", 0));
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        // The minimum font size is TSIZE minus 2, so 30 gives 28.
        assertEquals(28, ReadingFragment.webView.getSettings().getMinimumFontSize());

        // radioColor12 saves THEME 1, switches to night mode, starts a fresh mainActivity and
        // closes the dialog.
        view.findViewById(R.id.radioColor12).performClick();
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("THEME", 0));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        Intent night = shadowOf(activity).getNextStartedActivity();
        assertEquals(mainActivity.class.getName(), night.getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Day in the new screen's dialog: both screens are recreated once, in day mode
        mainActivity nightScreen = Robolectric.buildActivity(mainActivity.class, night).setup().get();
        openVoiceDialog(nightScreen).rootView.findViewById(R.id.radioColor11).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The preference store is shared, so reading through the first activity sees the write
        // made from the second screen.
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(activity).getInt("THEME", 1));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }
}
