package sharing;

import android.content.Context;

/** Plain stand-in for a request object that carries the context to open a page from. */
public class ShareRequest2 {
    public Context context;
}
