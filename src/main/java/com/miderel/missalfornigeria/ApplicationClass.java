package com.miderel.missalfornigeria;

import android.app.Application;

import com.onesignal.n1_2;

public class ApplicationClass extends Application {
    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";
    @Override
    public final void onCreate() {

        // super.onCreate runs first so the application is set up before this is handed on.
        super.onCreate();

        n1_2.h0 = 7;
        n1_2.g0 = 1;
        n1_2.y(this);

        n1_2.M(ONESIGNAL_APP_ID);


    }
}
