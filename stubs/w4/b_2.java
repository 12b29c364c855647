package w4;

import android.content.Context;

/** Stand-in for Firebase Storage's request sender (retries up to a time limit); the local replacement sends nothing. */
public final class b_2 {

    public b_2(Context context, r3.a_2 auth, p3.b_2 appCheck, long maxRetryMillis) {
    }
}
