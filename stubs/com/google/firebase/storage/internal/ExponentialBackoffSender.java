package com.google.firebase.storage.internal;

import android.content.Context;

import com.google.firebase.appcheck.interop.InteropAppCheckTokenProvider;
import com.google.firebase.auth.internal.InternalAuthProvider;

/** Stand-in for Firebase Storage's request sender (retries up to a time limit); the local replacement sends nothing. */
public final class ExponentialBackoffSender {

    /**
     * This stub ignores all four arguments; the SDK's sender keeps them and uses them for its
     * retried network requests.
     */
    public ExponentialBackoffSender(Context context, InternalAuthProvider auth, InteropAppCheckTokenProvider appCheck, long maxRetryMillis) {
    }
}
