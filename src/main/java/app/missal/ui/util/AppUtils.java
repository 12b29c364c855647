/*
 * Static helpers: getTopic turns a day offset into a per-day forum key through DateFormatter, and
 * showMessage shows a short toast; the private constructor blocks instantiation.
 */
package app.missal.ui.util;

import android.content.Context;
import android.widget.Toast;

import dates.DateFormatter;

public final class AppUtils {

    private AppUtils() {
    }

    /**
     * The forum of the reading at that day offset: one topic per date, e.g. "forum_2021-05-03",
     * which is a valid database key.
     */
    public static String getTopic(int position) {
        return "forum_" + DateFormatter.dateForPosition(position);
    }

    public static void showMessage(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
