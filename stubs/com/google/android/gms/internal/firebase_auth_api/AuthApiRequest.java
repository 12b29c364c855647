package com.google.android.gms.internal.firebase_auth_api;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.internal.SignInCallback;

/** Stand-in for Firebase Auth's API request: for an app (one app here), and the callback told of the signed-in user. */
public abstract class AuthApiRequest {
    public SignInCallback callback;

    public final void forApp(FirebaseApp app) {
    }
}
