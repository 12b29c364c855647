package com.google.android.gms.internal.firebase_auth_api;

import com.google.firebase.auth.FirebaseAuth;

/**
 * Stand-in for Firebase Auth's API client: b = run a sign-in request against the accounts the
 * sign-in stand-in holds; a match signs the user in through the request's callback.
 */
public final class C0_2 {
    private final FirebaseAuth auth;

    public C0_2(FirebaseAuth auth) {
        this.auth = auth;
    }

    public final q2.h_2 b(A4_2 request) {
        p4_2 signIn = (p4_2) request;
        q2.i source = new q2.i();
        String[] account = auth.accounts.get(signIn.email);
        if (account == null || !account[0].equals(signIn.password)) {
            source.a(new Exception("There is no user with this email and password."));
        } else {
            r3.s_2 user = new r3.s_2(account[1]);
            signIn.e.a(user);
            source.b(user);
        }
        return source.a;
    }
}
