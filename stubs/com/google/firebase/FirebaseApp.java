package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;

/**
 * Stand-in for FirebaseApp, the root of the local Firebase replacement: one per running
 * application, so the database, accounts and stored files belong to it.
 */
public final class FirebaseApp {
    private static FirebaseApp instance;

    private final Context applicationContext;
    private final FirebaseOptions options = new FirebaseOptions();

    private FirebaseApp(Context context) {
        this.applicationContext = context;
    }

    public static synchronized FirebaseApp getInstance() {
        Context application = ActivityThread.currentApplication();
        // Makes the app on demand; the real getInstance throws IllegalStateException when no
        // default app was initialized.
        if (instance == null || instance.applicationContext != application) {
            instance = new FirebaseApp(application);
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public FirebaseOptions getOptions() {
        return options;
    }

    /** The local app is never deleted, so there is nothing to check. */
    public void checkNotDeleted() {
    }
}
