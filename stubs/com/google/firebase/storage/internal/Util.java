package com.google.firebase.storage.internal;

import android.net.Uri;

import com.google.firebase.FirebaseApp;

import java.io.UnsupportedEncodingException;

/** Stand-in for Firebase Storage's Util: normalize = the address a "gs://bucket/path" string names. */
public final class Util {
    private Util() {
    }

    public static Uri normalize(FirebaseApp app, String s) throws UnsupportedEncodingException {
        return Uri.parse(s);
    }
}
