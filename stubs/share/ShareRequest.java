package share;

import android.content.Context;

/** Plain stand-in for a share request that carries the context to share from. */
public class ShareRequest {
    public Context context;
}
