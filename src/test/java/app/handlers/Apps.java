/*
 * Test helpers that register fake installed apps with Robolectric's package manager, so intents
 * started in tests either resolve or fail as they would on a device.
 */
package app.handlers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

/** Test set-up: apps installed on the Robolectric device. */
public final class Apps {
    private Apps() {
    }

    /** Installs an app whose activity takes the intent filter's action, category and scheme. */
    public static void install(Application application, String packageName, String action, String category, String scheme)
            throws PackageManager.NameNotFoundException {
        // The activity is named after the package plus .Main, and it is added only if not already
        // present, so installing twice reuses it.
        ComponentName activity = new ComponentName(packageName, packageName + ".Main");
        shadowOf(application.getPackageManager()).addActivityIfNotPresent(activity);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(category);
        // With no scheme, the filter matches only intents that carry no data.
        if (scheme != null) {
            filter.addDataScheme(scheme);
        }
        shadowOf(application.getPackageManager()).addIntentFilterForActivity(activity, filter);
    }

    /** A browser but no store app: a market: link is refused, an https one opens. */
    public static void onlyBrowser(Application application) throws PackageManager.NameNotFoundException {
        install(application, "org.browser", Intent.ACTION_VIEW, Intent.CATEGORY_DEFAULT, "https");
        // checkActivities(true) makes startActivity throw when no activity matches, so a market
        // link with no store app fails while an https link resolves to this browser.
        shadowOf(application).checkActivities(true);
    }
}
