package com.google.android.gms.internal.firebase_auth_api;

/** Stand-in for Firebase Auth's email and password sign-in request. */
public final class p4_2 extends A4_2 {
    public final String email;
    public final String password;
    public final String tenantId;

    public p4_2(String email, String password, String tenantId, int kind) {
        this.email = email;
        this.password = password;
        this.tenantId = tenantId;
    }
}
