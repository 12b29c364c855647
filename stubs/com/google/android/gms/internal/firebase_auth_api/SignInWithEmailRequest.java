package com.google.android.gms.internal.firebase_auth_api;

/** Stand-in for Firebase Auth's email and password sign-in request. */
public final class SignInWithEmailRequest extends AuthApiRequest {
    public final String email;
    public final String password;
    public final String tenantId;

    public SignInWithEmailRequest(String email, String password, String tenantId) {
        this.email = email;
        this.password = password;
        this.tenantId = tenantId;
    }
}
