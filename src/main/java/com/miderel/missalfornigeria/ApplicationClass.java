/*
 * Initializes OneSignal once per process at application start, with verbose logcat output, no
 * on-screen log alerts, and the configured app id.
 */
package com.miderel.missalfornigeria;

import android.app.Application;

import com.onesignal.OneSignal;

public class ApplicationClass extends Application {
    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";
    @Override
    public final void onCreate() {

        super.onCreate();

        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);

        OneSignal.setAppId(ONESIGNAL_APP_ID);


    }
}
