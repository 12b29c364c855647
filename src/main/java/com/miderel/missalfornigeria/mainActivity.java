/*
 * Hosts the missal's main screen: a toolbar and navigation drawer around one fragment container,
 * plus banner and full-screen ads. The reading shown is chosen by the integer preference
 * DATEPOSITION, which is 0 for the current day. onCreate resets it to 0, and the prev and next
 * items, setDatePosition, the chat item and updateDateHeader all read or write it. A date change
 * first tries to show a loaded full-screen ad. Only when none is shown does it replace the
 * container with a new ReadingFragment and call scheduleReload. Static helpers do date arithmetic
 * and share a copy of the installed APK.
 */
package com.miderel.missalfornigeria;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.handlers.ActivityHolder;
import app.handlers.AdEventListener;
import app.handlers.DatePickerConfirmListener;
import app.handlers.DelayedLoadTask;
import app.handlers.DialogDismissListener;
import app.handlers.RateAppFragment;
import app.handlers.ReadingFragment;
import app.handlers.SettingsFragment;
import app.handlers.ShareMenuListener;
import app.handlers.StationFragment;
import faq.FaqFragment;
import app.missal.ui.util.AppUtils;
import app.missal.ui.util.FragmentNavigator;
import app.missal.ui.util.PreferenceHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.miderel.missalfornigeria.service.AutoDismissReceiver;

import dates.DateFormatter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Drawer item taps reach onNavigationItemSelected because onCreate registers this activity as the
 * NavigationView's listener.
 */
public class mainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Holds the action bar menu, assigned in onCreateOptionsMenu. It stays null until the
     * framework first builds the options menu.
     */
    public Menu menu;
    /**
     * Replaced by a new instance on every loadInterstitial call. showInterstitial treats null as
     * "no ad" and returns false.
     */
    public InterstitialAd interstitialAd;
    /**
     * Built in onCreate. onBackPressed dereferences it, so it must exist before the first back
     * press.
     */
    public Snackbar snackbar;
    public MenuItem menuItem;
    /**
     * Assigned in onCreate. shareMissal logs through it, so that method works only after onCreate
     * has run.
     */
    public FirebaseAnalytics analytics;
    /**
     * Banner view looked up from the layout in onCreate. It is loaded once there, inside a try
     * block, so a failure only logs.
     */
    public AdView adView;

    public mainActivity() {
        new ActivityHolder(this);
    }

    /**
     * Static forwarder to setDatePosition. setDatePosition narrows daysMin with intValue(), so a
     * null argument throws, and values outside the int range wrap.
     */
    public static void callSetDatePosition(mainActivity mainActivity, Long daysMin) {
        mainActivity.setDatePosition(daysMin);
    }

    /**
     * Both dates are in yyyy-MM-dd form and parsed at midnight UTC, so a change to or from summer
     * time between them leaves a whole number of days.
     * If either fails to parse, the result is 0, the same as for two equal dates.
     */
    public static long daysBetween(String startDate, String endDate) {
        // A fixed locale makes the parse independent of the device's locale settings.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date sDate;
        Date eDate;
        long daysBetween = 0;


        try {
            sDate = formatter.parse(startDate);
            eDate = formatter.parse(endDate);

            // "2021-01-01" to "2021-01-31" gives 30, and an end before the start gives a negative
            // count.
            daysBetween = TimeUnit.DAYS.convert((eDate.getTime() - sDate.getTime()), TimeUnit.MILLISECONDS);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return daysBetween;
    }

    /**
     * Copies the installed APK to the app's external cache and opens a chooser to send it. If
     * directory creation, file creation or the copy throws an IOException, the error is printed
     * and no chooser appears. If mkdirs or createNewFile returns false, nothing happens at all.
     */
    public static void shareApkFile(mainActivity mainActivity) {

        Context context = mainActivity.getApplicationContext();
        ApplicationInfo appinfo = null;

        appinfo = context.getApplicationInfo();

        // sourceDir is the path of the installed APK, the file that the copy below reads.
        String source_path = appinfo.sourceDir;  // Get the source directory of the application

        // save file with extension APK to the storage
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        // A wildcard type lets the chooser list any app that accepts a stream, whatever its MIME
        // filter.
        sharingIntent.setType("*/*");

        File file = new File(source_path);
        try {
            // The copy goes into an ExtractedApk folder inside the external cache. A folder left
            // by an earlier share is reused through the isDirectory check.
            String destinationPath = mainActivity.getExternalCacheDir() + "/ExtractedApk";
            File dirs = new File(destinationPath);

            if (dirs.isDirectory() || dirs.mkdirs()) {
                // The file is named after the app label with spaces removed, in lower case. A
                // label of "My App" gives myapp.apk.
                File destination = new File(dirs.getPath() + "/" + mainActivity.getString(appinfo.labelRes).replace(" ", "").toLowerCase() + ".apk");
                // An existing file from an earlier share is reused. FileOutputStream truncates it,
                // so the new copy replaces the old bytes.
                if (destination.exists() || destination.createNewFile()) {
                    // Both streams are closed when the copy ends, and when it fails.
                    try (FileInputStream inputStream = new FileInputStream(file);
                         FileOutputStream outputStream = new FileOutputStream(destination)) {
                        byte[] buffer = new byte[1024];
                        int read;
                        // read returns -1 at end of file, which ends the loop. Each pass writes
                        // only the bytes actually read, so the last partial buffer is not padded.
                        while ((read = inputStream.read(buffer)) > 0) {
                            outputStream.write(buffer, 0, read);
                        }
                    }
                    System.out.println("File copied.");
                    sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(destination));
                    mainActivity.startActivity(Intent.createChooser(sharingIntent, "Share app via"));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    /**
     * Returns true only when an ad was already loaded and is now shown. The prev, next and
     * setDatePosition paths replace the reading fragment and schedule a reload only when this
     * returns false.
     */
    public boolean showInterstitial() {

        if (interstitialAd != null) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
                return true;
            } else {
                // With an ad not yet loaded, this starts a fresh load, so a later call may find
                // one ready. The current call still reports false.
                loadInterstitial();
            }
        }

        return false;
    }

    /**
     * Initialises the mobile ads library with the app id string, then creates and starts loading a
     * new interstitial. Because the field is replaced, any earlier instance, loaded or not, is
     * dropped.
     */
    public final void loadInterstitial () {
        // full screen ad
        String mBannerAdUnitId = getString(R.string.admob_id);
        MobileAds.initialize(this, mBannerAdUnitId);

        AdRequest adRequest2 = new AdRequest.Builder().build();

        // A new InterstitialAd is created on each call. This is why showInterstitial cannot show
        // an ad that an earlier call already loaded.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.full_ad_unit_id));

        // start loading the full screen ad
        interstitialAd.loadAd(adRequest2);

        // AdEventListener receives this activity, so its callbacks can act on the activity after
        // the ad's events.
        interstitialAd.setAdListener(new AdEventListener(this));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // setStatusBarColor takes effect only when the window draws the system bar backgrounds and
        // the status bar is not translucent. Both flags are set before the colour is applied.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);


        // change the status bar color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }

        setContentView(R.layout.activity_main);
        // THEME 0 selects MODE_NIGHT_NO and 1 selects MODE_NIGHT_YES. Any other value leaves the
        // current mode in place.
        int status = PreferenceHelper.INSTANCE.getInt(this, "THEME", 0);
        if (status == 0) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else if (status == 1) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
        // Set portrait orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        // Obtain the FirebaseAnalytics instance
        analytics = FirebaseAnalytics.getInstance(this);
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        // onNavigationItemSelected handles drawer taps.
        navigationView.setNavigationItemSelectedListener(this);

        // keep the navigation icons' own colors
        navigationView.setItemIconTintList(null);


        // set default /Current day search position
        PreferenceHelper.INSTANCE.putInt(getApplicationContext(), "DATEPOSITION", 0);

        // The initial content is a ReadingFragment with no arguments. Drawer items later replace
        // it in the same container.
        FragmentNavigator.replace(R.id.container_frame, new ReadingFragment(), this, null, FragmentNavigator.Transition.FADE_IN);

        scheduleReload();

        Boolean firstTimer = PreferenceHelper.INSTANCE.getBoolean(getApplicationContext(), "firstTimer", true);

        // The first launch turns chat on and clears the flag, so later launches leave
        // IsChatEnabled as stored. The chat item reads it with a default of false.
        if(firstTimer) {
            PreferenceHelper.INSTANCE.putBoolean(getApplicationContext(), "IsChatEnabled", true);
            PreferenceHelper.INSTANCE.putBoolean(getApplicationContext(), "firstTimer", false);
        }

        String cameApi = getIntent().getStringExtra("ApiClicked");
        // An ApiClicked extra makes this create open the app's store listing. That happens before
        // the rest of the setup runs.
        if (cameApi != null) {
            // show latest app versions on play store
            final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                // When no installed app handles the market: scheme, the same listing is opened as
                // a web page.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        }

        // A HelpClicked extra, as put on the notification's intent below, opens RateAppFragment
        // and skips posting the notification again. Otherwise the notification is posted on each
        // create while HAS_HELPED_AGAIN2 is false.
        String cameHelp = getIntent().getStringExtra("HelpClicked");
        if (cameHelp != null) {
            try {
                FragmentNavigator.replace(R.id.container_frame, new RateAppFragment(), this, null, FragmentNavigator.Transition.FADE_IN);
            } catch (Exception e) {
                // ignored
            }

        } else if (!PreferenceHelper.INSTANCE.getBoolean(this, "HAS_HELPED_AGAIN2", false)) {

            // Android 8 and later post a notification only on a channel of the app's.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel id "missal" must match the one given to the builder below. Creating
                // a channel that already exists with the same settings changes nothing, so calling
                // this on every create is harmless.
                getSystemService(NotificationManager.class).createNotificationChannel(
                        new NotificationChannel("missal", "Catholic Missal", NotificationManager.IMPORTANCE_DEFAULT));
            }
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "missal")
                    .setSmallIcon(R.drawable.catholic)
                    .setContentTitle("Catholic Missal")
                    .setContentText("God be with you...\nPlease support in sharing the gospel")
                    .setStyle(new NotificationCompat.BigTextStyle().bigText("God be with you...\nPlease support in sharing the gospel"));

            // set the sound
            Uri alarmSound =
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            mBuilder.setSound(alarmSound);

            // dismiss the notification when it is tapped
            mBuilder.setAutoCancel(true);

            // Creates an explicit intent for an Activity in your app
            Intent resultIntent = new Intent(this, mainActivity.class);
            try {
                String title = "OK";
                if (title.toLowerCase().contains("ok")) {
                    resultIntent.putExtra("HelpClicked", "goToHelp");
                }
            } catch (Exception e) {
                // ignored
            }

            PendingIntent.getBroadcast(this, 0, new Intent(this, AutoDismissReceiver.class), 0);
            // Request code 1 with FLAG_UPDATE_CURRENT means that an existing pending intent for
            // mainActivity has its extras replaced by those of resultIntent. The HelpClicked extra
            // therefore reaches the activity that the tap opens.
            PendingIntent resultPendingIntent =
                    PendingIntent.getActivity(
                            this,
                            1,
                            resultIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT
                    );

            mBuilder.setContentIntent(resultPendingIntent);
            // The "Open" action reuses the content intent, so tapping the button or the body leads
            // to the same place.
            mBuilder.addAction(android.R.drawable.ic_menu_info_details, "Open", resultPendingIntent);


            Notification mNotification = mBuilder.build();

            mNotification.flags = Notification.FLAG_AUTO_CANCEL;

            // Get an instance of the NotificationManager service
            NotificationManagerCompat mNotifyMgr = NotificationManagerCompat.from(this);

            // Build the notification and issues it with notification manager.
            mNotifyMgr.notify(1, mNotification);
            // Notification id 1 is fixed. Posting with the same id replaces the visible
            // notification instead of adding a second one.
            mNotifyMgr.notify(1, mBuilder.build());

        }

        // The snackbar is built once and reused by onBackPressed, which checks isShown() for the
        // double-press exit.
        snackbar = Snackbar.make((LinearLayout) findViewById(R.id.main), R.string.press_back_again, Snackbar.LENGTH_SHORT);
        View view = snackbar.getView();
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.design_default_color_primary));

        // Banner setup sits in its own try block, so an ads failure does not stop the rest of
        // onCreate.
        try {
        // ads add
        MobileAds.initialize(this, getString(R.string.admob_id));
        adView = findViewById(R.id.adView);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        adView.loadAd(adRequest1);
        } catch (Exception e) {
            Log.d("ADS", "onCreate: Error loading Ads: "+ e.toString());
        }

        // full screen ad
        try {
            // The first interstitial load starts here. showInterstitial can then show it on a
            // later date change.
            loadInterstitial();
        } catch (Exception e) {
            Log.d("ADS", "onCreate: Error loading Ads: "+ e.toString());
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Kept so other code can reach the menu items after inflation.
        this.menu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // Each tap adds 3 to TSIZE while it is at most 35, starting from 23. The sequence is 23,
        // 26, 29, 32, 35, 38. At 38 the check fails, so 38 is the ceiling.
        if (id == R.id.zoomin) {
            int fontSize = PreferenceHelper.INSTANCE.getInt(getApplicationContext(), "TSIZE", 23);
            if (fontSize <= 35) {
                fontSize = fontSize + 3;
                // The size goes to the static webView that ReadingFragment exposes, and is then
                // saved. The change shows at once and is kept for later readings.
                ReadingFragment.webView.getSettings().setMinimumFontSize(fontSize);
                PreferenceHelper.INSTANCE.putInt(getApplicationContext(), "TSIZE", fontSize);
            }

            return true;
        } else if (id == R.id.zoomout) {
            int fontSize = PreferenceHelper.INSTANCE.getInt(getApplicationContext(), "TSIZE", 23);
            // Each tap subtracts 3 while TSIZE is at least 14. From 23 the sequence is 20, 17, 14,
            // 11, so 11 is the floor.
            if (fontSize >= 14) {
                fontSize = fontSize - 3;
                ReadingFragment.webView.getSettings().setMinimumFontSize(fontSize);
                PreferenceHelper.INSTANCE.putInt(getApplicationContext(), "TSIZE", fontSize);
            }

            return true;
        } else if(id == R.id.allReading){
            // Section codes passed to prepareReading here: 0 gospel, 1 first reading, 2 second reading,
            // 3 psalm, 4 all readings.
            ReadingFragment.prepareReading(4, getApplicationContext());
            return true;
        } else if(id == R.id.firstReading){
            ReadingFragment.prepareReading(1, getApplicationContext());
            return true;
        } else if(id == R.id.secondReading){
            ReadingFragment.prepareReading(2, getApplicationContext());
            return true;
        } else if(id == R.id.gospelReading){
            ReadingFragment.prepareReading(0, getApplicationContext());
            return true;
        } else if(id == R.id.psalm){
            ReadingFragment.prepareReading(3, getApplicationContext());
            return true;
        } else if (id == R.id.theme) {
            // Math.abs(status - 1) swaps 0 and 1. Any other stored value also changes, for example
            // 2 becomes 1.
            Integer status = PreferenceHelper.INSTANCE.getInt(getApplicationContext(), "THEME", 0);
            PreferenceHelper.INSTANCE.putInt(getApplicationContext(), "THEME", Math.abs(status - 1));
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            // A new mainActivity is started, and its onCreate reads THEME and applies the matching
            // night mode.
            Intent intent = new Intent(this, mainActivity.class);
            startActivity(intent);
            return true;
        } else if(id == R.id.stopReading){
            ReadingFragment.stopReading();
            return true;
        } else if(id == R.id.prev){
            // Moves the reading position back by one, with no lower bound. The subtitle is updated
            // before any ad or reload.
            int dateChange = PreferenceHelper.INSTANCE.getInt(getApplicationContext(), "DATEPOSITION", 0);
            dateChange = dateChange - 1;
            PreferenceHelper.INSTANCE.putInt(getApplicationContext(), "DATEPOSITION", dateChange);
            getSupportActionBar().setSubtitle(DateFormatter.format(dateChange));
            if(!showInterstitial()) {
                FragmentNavigator.replace(R.id.container_frame, new ReadingFragment(), this, null, FragmentNavigator.Transition.SLIDE_LEFT);
                scheduleReload();
            }
            return true;
        } else if(id == R.id.next){
            // Same flow as prev, one position forward, with no upper bound.
            int dateChange = PreferenceHelper.INSTANCE.getInt(getApplicationContext(), "DATEPOSITION", 0);
            dateChange = dateChange + 1;
            PreferenceHelper.INSTANCE.putInt(getApplicationContext(), "DATEPOSITION", dateChange);
            getSupportActionBar().setSubtitle(DateFormatter.format(dateChange));
            if(!showInterstitial()) {

                FragmentNavigator.replace(R.id.container_frame, new ReadingFragment(), this, null, FragmentNavigator.Transition.SLIDE_LEFT);
                scheduleReload();
            }
            return true;
        } else if(id == R.id.selectDate){
            // Offers a date picker in a dialog. Its confirm button is handled by
            // DatePickerConfirmListener, which gets the picker and the dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            LayoutInflater inflater = (LayoutInflater) this.getSystemService( Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate( R.layout.date_pick, null);
            builder.setView(view);

            AlertDialog dialog = builder.create();

            DatePicker datePicker = view.findViewById(R.id.date_picker);
            Button button = view.findViewById(R.id.gotodate);

            // Both picker limits are fixed dates in yyyy-MM-dd form. The picker cannot go before
            // 2021-01-01 or after 2021-10-31, whatever today's date is.
            String minDate = "2021-" + "01" + "-" + "01";

            String currentDate = "2021-" + "10" + "-" + "31";

            // toMillis parses in the device time zone, so each limit is local midnight of that
            // date. A parse failure would give 0.
            long miliSecsDate = toMillis(minDate);
            long maxSecsDate = toMillis(currentDate);
            Log.d("miliSecsDate", " = "+ miliSecsDate);
            Log.d("maxSecsDate", " = "+ maxSecsDate);

            datePicker.setMinDate(miliSecsDate);

            datePicker.setMaxDate(maxSecsDate);
            button.setOnClickListener(new DatePickerConfirmListener(this, datePicker, dialog));

            dialog.show();

            return true;
        } else if(id == R.id.chat) {
            // Chat opens only when IsChatEnabled is true. Otherwise a message is shown and the
            // item is still reported as handled.
            Boolean isEnabled = PreferenceHelper.INSTANCE.getBoolean(getApplicationContext(), "IsChatEnabled", false);
            if (isEnabled) {
                Integer dateChange = PreferenceHelper.INSTANCE.getInt(getApplicationContext(), "DATEPOSITION", 0);
                // The chat topic is derived from the current reading position, so each day's
                // reading maps to its own topic.
                String broadcastTopic = AppUtils.getTopic(dateChange);
                    Intent myIntent = new Intent(mainActivity.this, groupChatActivity.class);
                    myIntent.putExtra("topic", broadcastTopic);
                    startActivity(myIntent);
            } else {
                AppUtils.showMessage(getApplicationContext(), "Sorry this section is now disabled");
            }
            return true;
        } else if(id == R.id.share) {
            // Both buttons go to ShareMenuListener with different codes. The dialog only collects
            // the user's choice.
            final AlertDialog dialog = new AlertDialog.Builder(this).create();
            dialog.setTitle("Share Application");
            dialog.setMessage("You can share the application link to playstore or the application apk via Xender, bluetooth, Whatsapp or any other medium");

            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Share Link", new ShareMenuListener(this, 0));

            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Share APK", new ShareMenuListener(this, 1));

            dialog.show();
            return true;
        }  else if(id == R.id.ads) {
            final AlertDialog dialog = new AlertDialog.Builder(this).create();
            dialog.setTitle("Remove Ads");
            dialog.setMessage("You can opt-in for the Complete version with no ads disturbance.\n" +
                    "\n" +
                    "It also contains the complete Catholic Hymns, 3156 Catholic Prayers, the complete JoyfulSound Hymns and the Catholic Bible with deuterocanonical books.");

            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Take A Look", new ShareMenuListener(this, 3));

            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Check Latter", new DialogDismissListener(dialog, 0));

            dialog.show();
            return true;
        } else if(id == R.id.voice){
           // The settings dialog is shown, but false is returned, so the framework treats the item
           // as not consumed and may pass it on to other handlers.
           SettingsFragment dialog = new SettingsFragment();
           dialog.show(getSupportFragmentManager(), "Dialog");
            return false;

        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        Fragment fragment = null;
        // Each content item swaps the container with a fade. The drawer is then closed at the end
        // of the method.
        if (id == R.id.home) {
            fragment = new ReadingFragment();
            FragmentNavigator.replace(R.id.container_frame, fragment, this, null, FragmentNavigator.Transition.FADE_IN);
        } else if (id == R.id.nigeria) {
            Bundle bundle=new Bundle();
            // A url argument makes ReadingFragment load that bundled asset page. No url gives the
            // reading for DATEPOSITION, as on home.
            bundle.putString("url","file:///android_asset/www/p19.html");

            fragment = new ReadingFragment();
            fragment.setArguments(bundle);
            FragmentNavigator.replace(R.id.container_frame, fragment, this, null, FragmentNavigator.Transition.FADE_IN);
        } else if (id == R.id.rosary) {
            Bundle bundle=new Bundle();
            bundle.putString("url","file:///android_asset/www/r1.html");

            fragment = new ReadingFragment();
            fragment.setArguments(bundle);
            FragmentNavigator.replace(R.id.container_frame, fragment, this, null, FragmentNavigator.Transition.FADE_IN);
        } else if (id == R.id.covid) {
            Bundle bundle=new Bundle();
            bundle.putString("url","file:///android_asset/www/r2.html");

            fragment = new ReadingFragment();
            fragment.setArguments(bundle);
            FragmentNavigator.replace(R.id.container_frame, fragment, this, null, FragmentNavigator.Transition.FADE_IN);
        } else if (id == R.id.station2) {
            Bundle bundle=new Bundle();
            // The two station items differ only in this audio argument. station passes no
            // arguments at all.
            bundle.putString("audio","yes");

            fragment = new StationFragment();
            fragment.setArguments(bundle);
            FragmentNavigator.replace(R.id.container_frame, fragment, this, null, FragmentNavigator.Transition.FADE_IN);
        } else if (id == R.id.station) {
            Bundle bundle=new Bundle();

            fragment = new StationFragment();
            FragmentNavigator.replace(R.id.container_frame, fragment, this, null, FragmentNavigator.Transition.FADE_IN);
        } else if (id == R.id.hymn) {
            // If the companion app is installed, its launcher activity is started. Otherwise a
            // dialog offers to fetch it through ShareMenuListener, and each app item uses its own
            // code.
            PackageManager pm = this.getPackageManager();
            Intent launchIntent = pm.getLaunchIntentForPackage("com.miderel.catholichymn");
            if (launchIntent != null) {
                this.startActivity(launchIntent);//null pointer check in case package name was not found
            } else {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setTitle("Catholic Hymn");
                alertDialog.setMessage("The Catholic Hymn App contains the hymns of the catholic hymn book, the hymns can be " +
                        "accessed anytime without internet connection. Would you like to get it on Playstore");
                alertDialog.setPositiveButton("Yes, Get It", new ShareMenuListener(this, 7));
                alertDialog.create().show();
            }
            // the drawer stays open when another app is offered
            return true;

        } else if (id == R.id.bible) {
            PackageManager pm = this.getPackageManager();
            Intent launchIntent = pm.getLaunchIntentForPackage("com.miderel.bible");

            if (launchIntent != null) {
                this.startActivity(launchIntent);//null pointer check in case package name was not found
            } else {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setTitle("Catholic Bible");
                alertDialog.setMessage("The Catholic Bible App contains the 73 complete version of the Holy Bible used by " +
                        "Catholics. It includes the deuterocanonical books. Would you like to get it on Playstore");
                alertDialog.setPositiveButton("Yes, Get It", new ShareMenuListener(this, 4));
                alertDialog.create().show();
            }
            return true;

        } else if (id == R.id.joyfulsound) {

            PackageManager pm = this.getPackageManager();
            Intent launchIntent = pm.getLaunchIntentForPackage("com.miderel.joyfulsound");

            if (launchIntent != null) {
                this.startActivity(launchIntent);//null pointer check in case package name was not found
            } else {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setTitle("Joyful Sound");
                alertDialog.setMessage("The Joyful Sound even contains more hymns (553 hymns of the JoyfulSound hymn Book), the hymns can be" +
                        " accessed anytime without internet connection. Would you like to get it on Playstore");
                alertDialog.setPositiveButton("Yes, Get It", new ShareMenuListener(this, 6));
                alertDialog.create().show();
            }
            return true;

        } else if (id == R.id.prayers) {
            PackageManager pm = this.getPackageManager();
            Intent launchIntent = pm.getLaunchIntentForPackage("com.miderel.catholicprayers");
            if (launchIntent != null) {
                this.startActivity(launchIntent);//null pointer check in case package name was not found
            } else {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setTitle("Catholic Prayers");
                alertDialog.setMessage("The Catholic Prayer App contains about 3156 catholic prayers, the prayers can be accessed " +
                        "anytime without internet connection. Would you like to get it on Playstore");
                alertDialog.setPositiveButton("Yes, Get It", new ShareMenuListener(this, 5));
                alertDialog.create().show();
            }
            return true;
        } else if (id == R.id.faq) {
            // FAQ, contact and community follow the common path and close the drawer afterwards.
            fragment = new FaqFragment();
            FragmentNavigator.replace(R.id.container_frame, fragment, this, null, FragmentNavigator.Transition.FADE_IN);
        } else if (id == R.id.contact) {
            fragment = new RateAppFragment();
            FragmentNavigator.replace(R.id.container_frame, fragment, this, null, FragmentNavigator.Transition.FADE_IN);
        } else if (id == R.id.community) {
            // Unlike the chat item in the options menu, this opens chat with no topic extra and no
            // IsChatEnabled check.
            Intent myIntent = new Intent(mainActivity.this, groupChatActivity.class);
            startActivity(myIntent);

        }

        // Reached only by items that did not return early, so the drawer closes after content
        // changes and community launches.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    /**
     * Parses yyyy-MM-dd in the default locale and time zone and returns epoch milliseconds at
     * local midnight. For example, "2021-01-01" in a UTC+1 zone gives the instant one hour before
     * UTC midnight. Unparseable input returns 0.
     */
    public long toMillis(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date mDate = format.parse(date);
            System.out.println("Date in milli :: "+mDate.getTime());
            return mDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Stores the given position and then follows the same ad-or-reload path as prev and next.
     * Unlike them, it does not update the subtitle.
     */
    public final void setDatePosition(Long daysMin) {
        PreferenceHelper.INSTANCE.putInt(getApplicationContext(), "DATEPOSITION", daysMin.intValue());
        if(!showInterstitial()) {
            FragmentNavigator.replace(R.id.container_frame, new ReadingFragment(), this, null, FragmentNavigator.Transition.SLIDE_LEFT);
            scheduleReload();
        }
    }

    /**
     * Shows the date of the reading on display (DATEPOSITION) under the title in the bar.
     */
    public final void updateDateHeader() throws ParseException {
        int position = PreferenceHelper.INSTANCE.getInt(getApplicationContext(), "DATEPOSITION", 0);
        getSupportActionBar().setSubtitle(DateFormatter.format(position));
    }

    /**
     * The Handler is bound to the calling thread's looper, so this must run on a thread that has
     * one. DelayedLoadTask runs after 5000 ms. Each call queues its own task, and nothing here removes
     * earlier ones.
     */
    public final void scheduleReload() {
        Handler handler = new Handler();
        handler.postDelayed(new DelayedLoadTask(this, 2), 5000);
    }

    /**
     * The first back press closes an open drawer. With the drawer closed, the first press shows
     * the snackbar and a second press while it is visible exits. After LENGTH_SHORT the snackbar
     * hides and the count starts over.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            // pressing back again while the snackbar is shown closes the activity

            if(snackbar.isShown()) {
                // finishAffinity finishes this activity and every activity below it in the task
                // that shares its affinity, so the app closes rather than stepping back one
                // screen.
                ActivityCompat.finishAffinity(this);
                return;
            } else {
                snackbar.show();
            }

        }
    }

    /**
     * Shares a text message made of the share_message string followed by the package name, and
     * records the share in analytics before the chooser opens.
     */
    public final void shareMissal() {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        String sAux = getString(R.string.share_message);
        String packageSh = getPackageName();
        sAux = sAux + packageSh;
        i.putExtra(Intent.EXTRA_SUBJECT, "Catholic Missal");
        i.putExtra(Intent.EXTRA_TEXT, sAux);

        Bundle bundle1 = new Bundle();
        String path = "Share Catholic Missal Application";
        String text = "I am " + PreferenceHelper.INSTANCE.getString(getApplicationContext(), "Number", "");
        bundle1.putString("image_name", path);
        bundle1.putString("full_text", text);
        // The event name and parameters are logged as given. analytics must already be set by
        // onCreate.
        analytics.logEvent("share_image", bundle1);

        startActivity(Intent.createChooser(i, "Sharing Option"));
    }


}
