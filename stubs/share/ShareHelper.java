package share;

import android.content.Context;
import android.content.Intent;

/** Plain stand-in for an intent-launching helper: launch() starts the intent. */
public class ShareHelper {
    public static void launch(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
