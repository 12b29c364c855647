package com.google.firebase.auth;

import com.google.android.gms.internal.firebase_auth_api.C0_2;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for Firebase Auth, a plain sign-in stand-in: it holds the accounts registered while the
 * app runs (email, password, user id) and signs in against them. a = the app, e = the client that
 * runs sign-in requests, f = the signed-in user (null when signed out), i_2 = the tenant (none).
 */
public final class FirebaseAuth {
    private static FirebaseAuth instance;

    public final h3.i a;
    public final C0_2 e = new C0_2(this);
    public r3.s_2 f;
    public String i_2;
    /** Email to {password, user id}. */
    public final Map<String, String[]> accounts = new HashMap<>();

    private FirebaseAuth(h3.i app) {
        this.a = app;
    }

    public static synchronized FirebaseAuth getInstance() {
        h3.i app = h3.i.e();
        if (instance == null || instance.a != app) {
            instance = new FirebaseAuth(app);
        }
        return instance;
    }

    /** Registers the account and signs it in; fails for a taken email or a password under 6 characters. */
    public q2.h_2 createUserWithEmailAndPassword(String email, String password) {
        q2.i source = new q2.i();
        if (accounts.containsKey(email)) {
            source.a(new Exception("The email address is already in use by another account."));
        } else if (password.length() < 6) {
            source.a(new Exception("The given password is invalid. Password should be at least 6 characters"));
        } else {
            String uid = UUID.randomUUID().toString().replace("-", "").substring(0, 28);
            accounts.put(email, new String[]{password, uid});
            f = new r3.s_2(uid);
            source.b(f);
        }
        return source.a;
    }
}
