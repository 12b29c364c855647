/*
 * Carries out the choices of a dialog on the main screen, with the mode set at construction
 * selecting one. Mode 0 shares a text link and mode 1 the installed package file, both as in
 * ShareDialogClickListener but from the activity. Mode 2 cuts the day's first reading, second
 * reading, gospel and responsorial psalm out of the stored MESSAGE text and shares them with a
 * dated subject. Mode 3 starts another app or its store listing, and the remaining modes open
 * store listings. Modes 0 and 2 log a share_image analytics event before showing the chooser.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.miderel.missalfornigeria.R;
import com.miderel.missalfornigeria.mainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import dates.DateFormatter;
import textutil.ShareTextBuilder;

public final class ShareMenuListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final mainActivity activity;

    public ShareMenuListener(mainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Set only in mode 2's second-reading block.
        String sectionHeader;
        switch (this.mode) {
            case 0: {
                mainActivity activity = this.activity;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                String shareText = activity.getString(R.string.share_message);
                String text = shareText + activity.getPackageName();
                intent.putExtra("android.intent.extra.SUBJECT", "Catholic Missal");
                intent.putExtra("android.intent.extra.TEXT", text);
                Bundle bundle = new Bundle();
                bundle.putString("image_name", "Share Catholic Missal Application");
                bundle.putString("full_text", "I am " + PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("Number", ""));
                // The event is logged before the chooser opens, so it counts the menu choice
                // whether or not anything is shared.
                activity.analytics.logEvent("share_image", bundle);
                activity.startActivity(Intent.createChooser(intent, "Sharing Option"));
                return;
            }
            case 1: {
                mainActivity activity = this.activity;
                ApplicationInfo applicationInfo = activity.getApplicationContext().getApplicationInfo();
                String sourceDir = applicationInfo.sourceDir;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("*/*");
                File file = new File(sourceDir);
                try {
                    // Same copy as ShareDialogClickListener: a missing folder or a file that
                    // cannot be created ends the click silently, and an IOException is printed.
                    File apkDir = new File(activity.getExternalCacheDir() + "/ExtractedApk");
                    if (apkDir.isDirectory() || apkDir.mkdirs()) {
                        File apkFile = new File(apkDir.getPath() + "/" + activity.getString(applicationInfo.labelRes).replace(" ", "").toLowerCase() + ".apk");
                        if (apkFile.exists() || apkFile.createNewFile()) {
                            // Both streams are closed when the copy ends, and when it fails.
                            try (InputStream inputStream = new FileInputStream(file);
                                 OutputStream outputStream = new FileOutputStream(apkFile)) {
                                byte[] buffer = new byte[1024];
                                while (true) {
                                    int read = inputStream.read(buffer);
                                    if (read <= 0) {
                                        break;
                                    }
                                    outputStream.write(buffer, 0, read);
                                }
                            }
                            System.out.println("File copied.");
                            intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(apkFile));
                            activity.startActivity(Intent.createChooser(intent, "Share app via"));
                            return;
                        }
                        return;
                    }
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 2: {
                mainActivity activity = this.activity;
                // MESSAGE holds the reading text. When it is unset it is empty, no marker matches,
                // and only the link text is shared under the heading.
                String message = PreferenceManager.getDefaultSharedPreferences(activity).getString("MESSAGE", "");
                // The link text leads the body, with blank lines before the first section.
                String text = (activity.getString(R.string.share_message) + activity.getPackageName()) + "\n\n\n";
                // Trace: "A -FIRST READING- B The word of the Lord C" splits into "A " and " B The
                // word of the Lord C". Splitting the second part on the closing phrase gives " B "
                // as the reading, and the closing line is written in lower case.
                if (message.contains("-FIRST READING-")) {
                    // The branch has already found the dashed marker, so the split is always on
                    // it.
                    String[] parts = message.split(!message.contains("-FIRST READING-") ? "FIRST READING" : "-FIRST READING-");
                    // split drops trailing empty strings, so a marker at the very end leaves one
                    // part, and the text before the marker is used instead.
                    String[] reading = (parts.length > 1 ? parts[1] : parts[0]).split("The word of the Lord");
                    StringBuilder sb = new StringBuilder();
                    sb.append(text);
                    sb.append("First Reading" + ":\n");
                    text = ShareTextBuilder.concat(sb, reading[0], "\n The word of the lord.");
                }
                if (message.contains("-SECOND READING-")) {
                    // Any exception in this block is swallowed, leaving the text without a second
                    // reading.
                    try {
                        String[] parts = message.contains("-SECOND READING-") ? message.split("-SECOND READING-") : message.split("SECOND READING");
                        String[] reading = (parts.length > 1 ? parts[1] : parts[0]).split("The word of the Lord");
                        // Each later section opens with share_reading_heading and the package name
                        // again before its title.
                        sectionHeader = "\n\n" + activity.getString(R.string.share_reading_heading) + activity.getPackageName() + "\n\n" + "Second Reading" + ":\n";
                        text = (text + sectionHeader + reading[0]) + "\n The word of the lord.";
                    } catch (Exception e) {
                    }
                }
                if (message.contains("-GOSPEL-")) {
                    String[] parts = message.contains("-GOSPEL-") ? message.split("-GOSPEL-") : message.split("gospel");
                    // The gospel ends at "The Gospel of the Lord", with a capital G, unlike the
                    // readings' closing phrase.
                    String[] gospel = (parts.length > 1 ? parts[1] : parts[0]).split("The Gospel of the Lord");
                    String gospelHeader = "\n\n" + activity.getString(R.string.share_reading_heading) + activity.getPackageName() + "\n\n" + "Gospel Reading" + ":\n";
                    StringBuilder sb = new StringBuilder();
                    sb.append(text);
                    sb.append(gospelHeader);
                    text = ShareTextBuilder.concat(sb, gospel[0], "\n The gospel of the lord.");
                }
                // The psalm is added last, after the gospel, since sections follow the order of
                // these blocks.
                if (message.contains("RESPONSORIAL PSALM")) {
                    String[] parts = message.split("RESPONSORIAL PSALM");
                    // Trace: "RESPONSORIAL PSALM Ps 23 r/ The Lord is my shepherd r/ 1. verse
                    // -SECOND READING-" yields the text between the first and second "r/", " The
                    // Lord is my shepherd ". The "-GOSPEL-" and "-SECOND READING-" splits then
                    // leave it unchanged. With no "r/", the whole segment after the marker is cut
                    // at those two markers.
                    String[] responses = (parts.length > 1 ? parts[1] : parts[0]).split("r/");
                    String[] beforeGospel = (responses.length > 1 ? responses[1] : responses[0]).split("-GOSPEL-");
                    String[] psalm = beforeGospel[0].split("-SECOND READING-");
                    String psalmHeader = "\n\n" + activity.getString(R.string.share_reading_heading) + activity.getPackageName() + "\n\n" + "Responsorial psalm" + ": \n";
                    StringBuilder sb = new StringBuilder();
                    sb.append(text);
                    sb.append(psalmHeader);
                    sb.append(psalm[0]);
                    text = sb.toString();
                }
                // The subject adds the saved DATEPOSITION, 0 when unset, formatted by
                // DateFormatter.
                String subject = "Catholic Missal Reading - " + DateFormatter.format(PreferenceManager.getDefaultSharedPreferences(activity).getInt("DATEPOSITION", 0));
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/html");
                // The subject is set as both SUBJECT and TITLE, and the body puts a heading above
                // the built text.
                String body = "Catholic Missal Reading\n\n" + text;
                intent.putExtra("android.intent.extra.SUBJECT", subject);
                intent.putExtra("android.intent.extra.TITLE", subject);
                intent.putExtra("android.intent.extra.TEXT", body);
                Bundle bundle = new Bundle();
                bundle.putString("image_name", "Share Catholic Missal Reading");
                bundle.putString("full_text", "I am " + PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("Number", ""));
                activity.analytics.logEvent("share_image", bundle);
                activity.startActivity(Intent.createChooser(intent, "Sharing Option"));
                return;
            }
            case 3: {
                mainActivity activity = this.activity;
                // getLaunchIntentForPackage returns null when the app is not installed. Then the
                // market: listing is tried, and if no activity handles it, the web listing becomes
                // the intent started below.
                Intent launchIntentForPackage = activity.getPackageManager().getLaunchIntentForPackage("com.miderel.catholicmissalcombined");
                if (launchIntentForPackage == null) {
                    try {
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + "com.miderel.catholicmissalcombined")));
                        return;
                    } catch (ActivityNotFoundException e) {
                        launchIntentForPackage = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + "com.miderel.catholicmissalcombined"));
                    }
                }
                // Reached with the app's own launch intent or the web listing, since the market:
                // path returns early.
                activity.startActivity(launchIntentForPackage);
                return;
            }
            // Modes 4 to 7 each open one store listing: the market: link first, then the web page
            // of the same package when no activity handles market:.
            case 4: {
                mainActivity activity = this.activity;
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.miderel.bible")));
                    return;
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.miderel.bible")));
                    return;
                }
            }
            case 5: {
                mainActivity activity = this.activity;
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.miderel.catholicprayers")));
                    return;
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.miderel.catholicprayers")));
                    return;
                }
            }
            case 6: {
                mainActivity activity = this.activity;
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.miderel.joyfulsound")));
                    return;
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.miderel.joyfulsound")));
                    return;
                }
            }
            case 7: {
                mainActivity activity = this.activity;
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.miderel.catholichymn")));
                    return;
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.miderel.catholichymn")));
                    return;
                }
            }
            // Any mode not matched above, negatives included, opens in the same way the listing
            // whose id matches the package of mainActivity.
            default: {
                mainActivity activity = this.activity;
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.miderel.missalfornigeria")));
                    return;
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.miderel.missalfornigeria")));
                    return;
                }
            }
        }
    }
}
