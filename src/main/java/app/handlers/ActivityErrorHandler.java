/*
 * Logs a given error under the MainActivity tag, then starts the activity's update download
 * whenever activity.consentInformation.a() returns true, whether or not an error was passed.
 */
package app.handlers;

import android.util.Log;

import com.miderel.missalfornigeria.mainActivity;

public final class ActivityErrorHandler {

    public final mainActivity activity;

    public ActivityErrorHandler(mainActivity activity) {
        this.activity = activity;
    }

    public final void handleError(C3.b_2 error) {
        if (error != null){
        final int DEFAULT_INDEX = mainActivity.DEFAULT_INDEX;

        activity.getClass();
        Log.w("MainActivity", error.b + ": " + error.a);}

        if (activity.consentInformation.a()) {

            activity.startUpdateDownload();
        }


    }

}
