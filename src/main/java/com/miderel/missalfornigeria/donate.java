/*
 * Shows the bundled donate page in a WebView. The saved date position, text size, theme and
 * account flag are passed to the page as URL query parameters, and the page runs with JavaScript
 * and DOM storage enabled.
 */
package com.miderel.missalfornigeria;

import app.handlers.TouchBlocker;
import app.handlers.WebClientHandler;

import dates.DateFormatter;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class donate extends AppCompatActivity {
    public WebView webView;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donate);

        // Missing preferences default to 0, so a fresh install passes position 0 to DateFormatter
        // and sends 0 for theme and noaccount.
        Integer posDay   =   (PreferenceManager.getDefaultSharedPreferences(this).getInt("DATEPOSITION",0));
        Integer noAccount = (PreferenceManager.getDefaultSharedPreferences(this).getInt("NoAccount",0));
        // The text size sent to the page is fixed at 16. The saved TSIZE preference only feeds the
        // WebView's minimum font size below.
        Integer tSize =  16;
        Integer nocopy = (PreferenceManager.getDefaultSharedPreferences(this).getInt("DATEPOSITION",0));
        Integer theme = (PreferenceManager.getDefaultSharedPreferences(this).getInt("THEME",0));


        // Values are concatenated without URL encoding. The integer parameters need none, and the
        // date string is appended exactly as DateFormatter returns it.
        String Url = "file:///android_asset/www/donate.html?date="+DateFormatter.dateForPosition(posDay)
                +"&textsize="+tSize
                +"&nocopy="+nocopy
                +"&theme="+theme
                +"&noaccount="+noAccount;
        webView = findViewById(R.id.webView);
        webView.setOnTouchListener(new TouchBlocker(1));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);

        webView.getSettings().setSupportZoom(true);
        // Minimum font size is two below the saved TSIZE, so the default of 22 gives 20.
        webView.getSettings().setMinimumFontSize(PreferenceManager.getDefaultSharedPreferences(this).getInt("TSIZE",22)-2);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.setWebViewClient(new WebClientHandler(this, 1));
        webView.getSettings().setBuiltInZoomControls(true);
        webView.loadUrl(Url);

    }


}
