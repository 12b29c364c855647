package sharing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Plain stand-in for a browser-opening helper: open() starts an ACTION_VIEW intent for the uri. */
public class ShareHelper {
    public static void open(Context context, Uri uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
