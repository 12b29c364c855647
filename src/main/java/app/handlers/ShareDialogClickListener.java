/*
 * Carries out the two choices of the share dialog built by MainMenuClickListener. Mode 0 sends the
 * share_message text followed by the package name through a chooser. Any other mode copies the
 * installed package file into an ExtractedApk folder under the external cache, names the copy
 * after the app label, and offers it to other apps as a stream.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;

import com.miderel.missalfornigeria.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ShareDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final RateAppFragment fragment;

    public ShareDialogClickListener(RateAppFragment rateAppFragment, int mode) {
        this.mode = mode;
        this.fragment = rateAppFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0: {
                RateAppFragment rateAppFragment = this.fragment;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", "Catholic Missal");
                intent.putExtra("android.intent.extra.TEXT", rateAppFragment.requireActivity().getResources().getString(R.string.share_message) + rateAppFragment.rootView.getContext().getPackageName());
                rateAppFragment.startActivity(Intent.createChooser(intent, "Sharing Option"));
                return;
            }
            default: {
                RateAppFragment rateAppFragment = this.fragment;
                ApplicationInfo applicationInfo = rateAppFragment.rootView.getContext().getApplicationInfo();
                // sourceDir is the path of the installed package file that is copied below.
                String sourceDir = applicationInfo.sourceDir;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("*/*");
                File file = new File(sourceDir);
                try {
                    String apkDirPath = rateAppFragment.rootView.getContext().getExternalCacheDir() + "/ExtractedApk";
                    File apkDir = new File(apkDirPath);
                    // If the folder neither exists nor can be made, the click ends without sharing
                    // anything.
                    if (apkDir.isDirectory() || apkDir.mkdirs()) {
                        // The label loses its spaces and is lowercased, so a label "Daily Text"
                        // becomes "dailytext.apk".
                        String apkPath = apkDir.getPath() + "/" + rateAppFragment.requireActivity().getResources().getString(applicationInfo.labelRes).replace(" ", "").toLowerCase() + ".apk";
                        File apkFile = new File(apkPath);
                        // An existing copy is reused, and FileOutputStream truncates it before the
                        // new bytes are written.
                        if (apkFile.exists() || apkFile.createNewFile()) {
                            // Both streams are closed when the copy ends, and when it fails.
                            try (InputStream inputStream = new FileInputStream(file);
                                 OutputStream outputStream = new FileOutputStream(apkFile)) {
                                byte[] buffer = new byte[1024];
                                // Copies in 1,024-byte chunks until read returns -1 at end of
                                // file; a 3,000-byte file takes reads of 1,024, 1,024 and 952.
                                while (true) {
                                    int read = inputStream.read(buffer);
                                    if (read <= 0) {
                                        break;
                                    }
                                    outputStream.write(buffer, 0, read);
                                }
                            }
                            System.out.println("File copied.");
                            // The chooser starts only after the copy completes, and Uri.fromFile
                            // gives a file: URI to the cached copy.
                            intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(apkFile));
                            rateAppFragment.startActivity(Intent.createChooser(intent, "Share app via"));
                            return;
                        }
                        return;
                    }
                    return;
                } catch (IOException e) {
                    // An IOException from folder, file or copy work is printed and the share is
                    // dropped.
                    e.printStackTrace();
                    return;
                }
            }
        }
    }
}
