/*
 * Shows the day's readings in a WebView loaded from a bundled HTML page and prepares a spoken
 * version of one reading. prepareReading cuts one section out of the "MESSAGE" preference text by
 * splitting on heading phrases, rewrites it for speech into the static stText, and creates a fresh
 * TextToSpeech engine with a TtsInitListener. The WebView, the engine and the speech text are
 * static, so every instance shares them. onCreateView builds the page URL from preferences unless
 * a "url" argument overrides it, then loadPage sets up the WebView and its clients.
 */
package app.handlers;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.miderel.missalfornigeria.R;

import dates.DateFormatter;

public class ReadingFragment extends Fragment {

    public String url;
    /**
     * Static and replaced on every loadPage call, so it always refers to the most recently
     * configured view.
     */
    public static WebView webView;

    public static String messageText = "";
    /**
     * Replaced by each prepareReading call; stopReading and onPause stop and shut down whichever
     * engine is current.
     */
    public static TextToSpeech textToSpeech;
    /**
     * Holds the speech text built by the latest prepareReading call, using the lower-cased
     * message.
     */
    public static String stText = "";

    public View rootView;

    /**
     * index 0 is the gospel, 1 the first reading, 2 the second reading and 3 the responsorial
     * psalm; any other value leaves stText as it was. A null index throws on unboxing at the first
     * comparison.
     */
    public static void prepareReading(final Integer index, Context context) {

        // Releases the current engine before the field is replaced at the end of this method.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }

        messageText = PreferenceManager.getDefaultSharedPreferences(context).getString("MESSAGE", "");

       String[] messageArray;
        String[] splitMessageArray;
        String text;
        Integer newIndex = index;
        if (index == 0) {

            // The dashed heading is preferred; the plain word "gospel" also matches inside "the
            // gospel of the lord", so the fallback split can give more than two parts, and element
            // 1 is only the text up to the next match.
            if (messageText.toLowerCase().contains("-gospel-"))
                messageArray = messageText.toLowerCase().split("-gospel-");
            else messageArray = messageText.toLowerCase().split("gospel");
            // With no heading found, the split returns one element, so the whole message is used.
            if (messageArray.length > 1)
                text = messageArray[1].toLowerCase();
            else text = messageArray[0].toLowerCase();

            splitMessageArray = text.split("the gospel of the lord");
            text = splitMessageArray[0];
            // Example: " jn 3:16-18." becomes " jn 3 verse 16 to 18?", because every "-" becomes "
            // to ", only the first ":" becomes " verse " and every "." becomes "?".
            stText = "Gospel Reading. " + text.replace("-", " to ").replaceFirst(":", " verse ").replaceAll("\\.", "?") + " The gospel of the lord.";

        } else if (index == 1) {

            // Unlike the gospel branch, any exception here replaces stText with a fixed apology
            // line.
            try {
                if (messageText.toLowerCase().contains("-first reading-"))
                    messageArray = messageText.toLowerCase().split("-first reading-");
                else messageArray = messageText.toLowerCase().split("first reading");
                if (messageArray.length > 1)
                    text = messageArray[1].toLowerCase();
                else text = messageArray[0].toLowerCase();

                splitMessageArray = text.split("the word of the lord");
                text = splitMessageArray[0];
                stText = "First Reading. " + text.replace("-", " to ").replaceFirst(":", " verse ").replaceAll("\\.", "?") + " The word of the lord.";
                if (stText.length() < 200) // a short first reading is read on up to the end of the gospel
                    newIndex = 4;
            } catch (Exception e) {
                stText = "Pardon me on this reading today please.";
            }

        } else if (index == 2) {

            try {
                if (messageText.toLowerCase().contains("-second reading-"))
                    messageArray = messageText.toLowerCase().split("-second reading-");
                else messageArray = messageText.toLowerCase().split("second reading");
                if (messageArray.length > 1)
                    text = messageArray[1].toLowerCase();
                else text = messageArray[0].toLowerCase();

                splitMessageArray = text.split("the word of the lord");
                text = splitMessageArray[0];
                stText = "Second Reading. " + text.replace("-", " to ").replaceFirst(":", " verse ").replaceAll("\\.", "?") + " The word of the lord.";

            } catch (Exception e) {
                stText = "Pardon me on this reading today please.";
            }

        } else if (index == 3) {

            try {
                // Takes the text after "responsorial psalm", then the text after the first "r/"
                // marker.
                splitMessageArray = messageText.toLowerCase().split("responsorial psalm");
                if (splitMessageArray.length > 1)
                    text = splitMessageArray[1];
                else text = splitMessageArray[0];

                messageArray = text.split("r/");
                if (messageArray.length > 1)
                    text = messageArray[1].toLowerCase();
                else text = messageArray[0].toLowerCase();

                // The text is cut at "-gospel-" and then at "-second reading-", so it ends at
                // whichever heading comes first.
                splitMessageArray = text.split("-gospel-");
                text = splitMessageArray[0].toLowerCase();
                splitMessageArray = text.split("-second reading-");
                text = splitMessageArray[0];
                // " r." and "r/" markers become spaces, and unlike the other branches the periods
                // are kept.
                stText = "Responsorial psalm. " + text.replace("-", " to ").replaceFirst(":", " verse ").replaceAll(" r\\.", " ").replaceAll("r\\/", " ");

            } catch (Exception e) {
                stText = "Pardon me on this reading today please.";
            }

        }

        // Only reached from index 1 when that stText was under 200 characters, a length that
        // counts the added prefix and closing phrase. The first reading is then re-cut up to "the
        // gospel of the lord", so any psalm and second reading before the gospel's end are spoken
        // too, and the psalm markers are removed.
        if (newIndex == 4) {
            try {
                if (messageText.toLowerCase().contains("-first reading-"))
                    messageArray = messageText.toLowerCase().split("-first reading-");
                else messageArray = messageText.toLowerCase().split("first reading");
                if (messageArray.length > 1)
                    text = messageArray[1].toLowerCase();
                else text = messageArray[0].toLowerCase();

                splitMessageArray = text.split("the gospel of the lord");
                text = splitMessageArray[0];
                stText = "First Reading. " + text.replace("-", " to ").replaceFirst(":", " verse ").replaceAll(" r\\.", " ").replaceAll("r\\/", " ").replaceAll("\\.", "?") + " The gospel of the lord.";
            } catch (Exception e) {
                stText = "Pardon me on this reading today please.";
            }

        }

        // The third argument asks for the engine with that package name. Any exception is
        // swallowed, so textToSpeech keeps the engine that was shut down above.
        try {
            textToSpeech = new TextToSpeech(context, new TtsInitListener(context), "com.google.android.tts");
        } catch (Exception e) {
        }

    }

    /**
     * Stops the speech and shuts the engine down; nothing happens when none was created.
     */
    public static void stopReading() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }

    /**
     * Speech stops whenever the fragment leaves the foreground. Nothing in this class creates a
     * new engine on resume, so prepareReading must run again.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }


    /**
     * The parameter shadows the url field, which this method never updates. Each call installs a
     * new touch blocker, ReadingChromeClient and WebClientHandler on the shared view.
     */
    public final void loadPage(String url) {
        webView = (WebView) rootView.findViewById(R.id.web_view);
        webView.setOnTouchListener(new TouchBlocker(2));

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(true);
        // The minimum font is TSIZE minus 2, for example 22 − 2 = 20 when the preference is unset.
        webView.getSettings().setMinimumFontSize(PreferenceManager.getDefaultSharedPreferences(getContext()).getInt("TSIZE", 22) - 2);

        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.setWebChromeClient(new ReadingChromeClient(this));
        webView.setWebViewClient(new WebClientHandler(this, 2));

        webView.getSettings().setBuiltInZoomControls(true);
        webView.loadUrl(url);

    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        rootView = layoutInflater.inflate(R.layout.tab_webview_frag, viewGroup, false);
        // Title and message are wrapped in HTML heading tags and appended raw to the query string
        // as the m parameter.
        String title = "<h5><b>" + PreferenceManager.getDefaultSharedPreferences(getContext()).getString("SAVEDTITLE", "Appreciation") + "</b></h5>";
        String message = "<h6>" + PreferenceManager.getDefaultSharedPreferences(getContext()).getString("SAVEDMESSAGE", "God Bless you") + "</h6>";
        // DATEPOSITION picks the date through DateFormatter.dateForPosition and is also sent as
        // nocopy.
        Integer n = PreferenceManager.getDefaultSharedPreferences(getContext()).getInt("DATEPOSITION", 0);
        PreferenceManager.getDefaultSharedPreferences(getContext()).getInt("NoAccount", 0);
        Integer noaccount = 0;

        Integer textsize = 16;
        Integer theme = PreferenceManager.getDefaultSharedPreferences(getContext()).getInt("THEME", 0);

        // Example with both preferences unset: "...index-1.html?date=<date for
        // 0>&textsize=16&nocopy=0&theme=0&noaccount=0&m=<h5><b>Appreciation</b></h5><h6>God Bless
        // you</h6>".
        url = "file:///android_asset/www/index-1.html?date=" + DateFormatter.dateForPosition(n) + "&textsize=" + textsize + "&nocopy=" + n + "&theme=" + theme + "&noaccount=" + noaccount + "&m=" + title + message;

        // A "url" argument overrides the built URL once. The arguments are then cleared, so a
        // later onCreateView falls back to the built URL.
        if (getArguments() != null) {
            url = getArguments().getString("url", url);
            getArguments().clear();
            getArguments().remove("url");
        }

        // rootView must already be inflated, because loadPage looks up the WebView inside it.
        loadPage(url);

        return rootView;
    }

}
