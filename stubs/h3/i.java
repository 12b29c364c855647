package h3;

import android.app.ActivityThread;
import android.content.Context;

/**
 * Stand-in for FirebaseApp, the root of the local Firebase replacement: one per running
 * application, so the database, accounts and stored files belong to it. e = getInstance,
 * b = the check that it is alive, c = its options, a_3 = the application context.
 */
public final class i {
    private static i instance;

    public final Context a_3;
    public final l_2 c = new l_2();

    private i(Context context) {
        this.a_3 = context;
    }

    public static synchronized i e() {
        Context application = ActivityThread.currentApplication();
        if (instance == null || instance.a_3 != application) {
            instance = new i(application);
        }
        return instance;
    }

    public final void b() {
    }
}
