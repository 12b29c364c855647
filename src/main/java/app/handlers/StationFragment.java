/*
 * Shows numbered station pages from the app's assets in a WebView and can play a matching MP3
 * asset for each one. onCreateView builds the view, wires the tab bar to a TabSelectionHandler and
 * loads station 0. After that, selectStation switches myPos, reloads the page and calls playAudio
 * when playAudioNow is set. myPos, view and mediaPlayer are shared state: loadPage and playAudio
 * both need the view from onCreateView, and playAudio reads myPos for the file name. onPause stops
 * and releases the player and onResume replaces it, so no audio keeps playing once the fragment is
 * paused.
 */
package app.handlers;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.miderel.missalfornigeria.R;

/**
 * Fragment that shows one station page at a time in a WebView and, when playback is enabled, plays
 * the matching audio asset. Both the page and the audio are keyed by myPos.
 */
public class StationFragment extends Fragment {
    /**
     * Index of the current station; selectStation and onCreateView set it, and playAudio reads it
     * to build the audio file name.
     */
    public int myPos = 0;
    /**
     * Set to true in onCreateView whenever the fragment has arguments, whatever they hold; nothing
     * shown ever sets it back to false.
     */
    public boolean playAudioNow = false;
    public TabLayout tabLayout;
    public View view;

    /**
     * Replaced rather than reused: the constructor, onResume and playAudio each install a fresh
     * instance.
     */
    public MediaPlayer mediaPlayer;
    public WebView webView ;

    // Shows the page of the given station and plays its audio when playback is enabled
    public static void selectStation(StationFragment fragment, int position) {
        // myPos must be set before playAudio, because the audio asset name is built from it. For
        // example, position 3 loads stations3.html and plays stations/3.mp3.
        fragment.myPos = position;
        fragment.loadPage("file:///android_asset/stations/stations" + position + ".html");
        if (fragment.playAudioNow) {
            fragment.playAudio();
        }
    }

    @Override
    public final void onResume() {
        // The player released in onPause is dropped here and a new one is created, so later
        // playAudio or onPause calls work on a live instance.
        mediaPlayer.release();
        mediaPlayer = new MediaPlayer();
        super.onResume();
    }

    public StationFragment() {
        mediaPlayer = new MediaPlayer();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_readings, viewGroup, false);

        tabLayout = (TabLayout) view.findViewById(R.id.tabs1);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // Any non-null Bundle, even an empty one, turns playback on for the station selections
        // that follow.
        if(getArguments() != null)
            playAudioNow = true;

        TabSelectionHandler tabHandler = new TabSelectionHandler(this);
        tabLayout.addOnTabSelectedListener(tabHandler);

        // Each newly built view starts at the first station, stations0.html.
        myPos = 0;
        loadPage("file:///android_asset/stations/stations" + myPos + ".html");

        // Posts DelayedLoadTask with index 0 to run 2000 ms after the view is created.
        new Handler().postDelayed(new DelayedLoadTask(this, 0), 2000);

        return view;
    }

    public final void playAudio() {
        try {
            if(mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            // A new player is created on every call, so setDataSource is never called on a player
            // that already has a source.
            mediaPlayer = new MediaPlayer();

            // openFd only works for assets stored uncompressed in the APK.
            AssetFileDescriptor afd = view.getResources().getAssets().openFd("stations/" + myPos + ".mp3");
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // MediaPlayer allows the caller to close the descriptor as soon as setDataSource
            // returns.
            afd.close();

            // prepare() blocks until the asset is ready, so start() can follow directly.
            mediaPlayer.prepare();
            mediaPlayer.setVolume(1f, 1f);
            mediaPlayer.setLooping(false);
            mediaPlayer.start();

            // The listener gets this fragment, so it can reach the fragment's fields when the
            // track ends.
            mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
        } catch (Exception e) {
            // Any failure, such as no asset for the current myPos, is only logged: no audio plays
            // and the loaded page stays as it is.
            Log.d("ERROR ON AUDIO", "playBeep: " + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        // Stops first so a playing track ends at once, then releases it; the released player must
        // be replaced before reuse, which onResume and playAudio do.
        if(mediaPlayer.isPlaying()){
            mediaPlayer.stop();
        }
        mediaPlayer.release();
        super.onPause();
    }

    /**
     * Needs view from onCreateView, so it must not run before the view exists.
     */
    public final void loadPage(String ressource) {

        WebSettings webSettings;
        int t;
        // The WebView is looked up again and all its settings are reapplied on every load.
        webView = (WebView) view.findViewById(R.id.widgetTextDisplay);
        webView.setOnTouchListener(new TouchBlocker(0));
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        webSettings.setLoadWithOverviewMode(true);

        // Built-in zoom with hidden display controls gives pinch-to-zoom without on-screen
        // buttons.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        webSettings.setSupportZoom(true);

        // The minimum font size is the saved TSIZE minus 2, so the default of 22 gives 20.
        t = PreferenceManager.getDefaultSharedPreferences(getContext())
                .getInt("TSIZE",22);
        webSettings.setMinimumFontSize(t-2);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webView.setWebChromeClient(new AutoConfirmChromeClient());
        webView.setWebViewClient(new WebClientHandler(this, 0));
        webSettings.setBuiltInZoomControls(true);
        webView.loadUrl(ressource);
    }
}
