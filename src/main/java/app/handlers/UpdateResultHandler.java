/*
 * Success callback for app update checks whose klass picks the reaction. Case 0 starts an update
 * flow when a is 2 and an update option is available, opening the store page if the launch throws.
 * If those checks fail and b is 11, it shows the activity's update snackbar instead. Case 1 only
 * shows that snackbar when b is 11, and any other klass passes the result to a q2.i.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.miderel.missalfornigeria.mainActivity;

public final class UpdateResultHandler implements q2.e_2 {
    public final int klass;
    public final Object ref;

    public UpdateResultHandler(Object ref, int klass) {
        this.ref = ref;
        this.klass = klass;
    }

    @Override
    public final void b(Object result) {

        switch (klass){
            case 0:
            {
                final int DEFAULT_INDEX2 = mainActivity.DEFAULT_INDEX;
                mainActivity activity = (mainActivity)ref;
                activity.getClass();
                Y2.a_2 appUpdateInfo = (Y2.a_2)result;
                boolean isUpdateAvailable = appUpdateInfo.a == 2;

                boolean isUpdateAllowed = appUpdateInfo.a(Y2.n_2.a()) != null;
                if (isUpdateAvailable && isUpdateAllowed) {


                    try {
                        {
                            activity.appUpdateManager.getClass();
                            Y2.n_2 update = Y2.n_2.a();
                            // The i flag is set before launching, so the same info object cannot
                            // start the flow twice. Request code 500 is what the activity receives
                            // when the flow returns.
                            if (appUpdateInfo.a(update) != null && !appUpdateInfo.i) {
                                appUpdateInfo.i = true;

                                activity.startIntentSenderForResult(appUpdateInfo.a(update).getIntentSender(), 500, null, 0, 0, 0, null);
                            }
                        }

                    } catch (Exception e) {
                        // Any exception from launching falls back to the store listing: the
                        // market: URI first, then the https page if no app handles market: links.
                        String appPackageName = activity.getPackageName();
                        try {

                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (ActivityNotFoundException e2) {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        }
                    }
                } else if (appUpdateInfo.b == 11) {
                    // Reached only when no update flow can be started; b equal to 11 is the value
                    // that shows the snackbar in both cases.
                    activity.showUpdateSnackbar();
                } else {
                    Log.e("TAG", "checkForAppUpdateAvailability: something else");
                }
            }
            break;
            case 1:
            {
                final int DEFAULT_INDEX = mainActivity.DEFAULT_INDEX;
                mainActivity activity = (mainActivity)ref;
                activity.getClass();
                Y2.a_2 appUpdateInfo2 = (Y2.a_2)result;

                if (appUpdateInfo2.b == 11) {
                    activity.showUpdateSnackbar();
                }
            }
            break;
            // Any other klass completes the q2.i held in ref with the result.
            default:
            {

                ((q2.i) ref).b(result);


            }
        }


    }
}
