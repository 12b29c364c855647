/*
 * Maps the saved LECTOR number (default 1) to a voice and a way of speaking. 1 and 2 look for an
 * en-us voice whose name contains #male, and other values look for one containing #female, each
 * with its own rate and pitch. Any exception during setup or speaking ends the callback silently.
 */
package app.handlers;

import android.content.Context;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;

/**
 * Configures ReadingFragment.textToSpeech once the engine is ready, then speaks
 * ReadingFragment.stText, replacing anything already queued.
 */
public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final Context context;
    public TtsInitListener(Context ctx) {
        this.context = ctx;
    }

    @Override
    public final void onInit(int status) {
        // Nothing is spoken when the engine failed to start.
        if(status == TextToSpeech.ERROR) {
            return;
        }
        try {
            int myReader = PreferenceManager.getDefaultSharedPreferences(context)
                    .getInt("LECTOR", 1);
            Voice voice = null;
            // Takes the first voice whose name holds both the gender tag and en-us. If none
            // matches, the engine keeps its current voice.
            for (Voice candidate : ReadingFragment.textToSpeech.getVoices()) {
                try {
                    if (!candidate.getName().contains((myReader <= 2) ? "#male" : "#female")
                            || !candidate.getName().contains("en-us"))
                        continue;
                    voice = candidate;
                    break;
                } catch (Exception ex){
                    continue;
                }
            }
            if(voice != null) {
                ReadingFragment.textToSpeech.setVoice(voice);
            }

            // Rates by LECTOR: 1 gives 0.9, 2 gives 0.8, 3 gives 1.0, and any other value gives
            // 1.1.
            if (myReader == 1 || myReader == 2) {
                ReadingFragment.textToSpeech.setSpeechRate((myReader == 2) ? 0.8f : 0.9f);
            } else if (myReader == 3) {
                ReadingFragment.textToSpeech.setSpeechRate(1);
            } else {
                ReadingFragment.textToSpeech.setSpeechRate(1.1f);
            }
            // Pitch is 0.8 for 2, 1.0 for 3, and 0.9 for every other value, including 1 and 4 and
            // up.
            ReadingFragment.textToSpeech.setPitch((myReader == 2) ? 0.8f : (myReader == 3) ? 1.0f : 0.9f);
            ReadingFragment.textToSpeech.speak(
                    ReadingFragment.stText, TextToSpeech.QUEUE_FLUSH, null
            );
        } catch(Exception ee){
            return;
        }
    }
}
