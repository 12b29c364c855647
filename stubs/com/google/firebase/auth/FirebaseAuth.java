package com.google.firebase.auth;

import com.google.android.gms.internal.firebase_auth_api.AuthApiClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for Firebase Auth, a plain sign-in stand-in: it holds the accounts registered while the
 * app runs (email, password, user id) and signs in against them. apiClient runs sign-in requests;
 * currentUser is null when signed out; there is no tenant.
 */
public final class FirebaseAuth {
    private static FirebaseAuth instance;

    private final FirebaseApp app;
    public final AuthApiClient apiClient = new AuthApiClient(this);
    public FirebaseUser currentUser;
    /** Email to {password, user id}. */
    public final Map<String, String[]> accounts = new HashMap<>();

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseAuth getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseAuth(app);
        }
        return instance;
    }

    public FirebaseApp getApp() {
        return app;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public String getTenantId() {
        return null;
    }

    /** Registers the account and signs it in; fails for a taken email or a password under 6 characters. */
    public Task createUserWithEmailAndPassword(String email, String password) {
        // The task completes before this returns and the account lives only in memory; the real
        // call completes after a server round trip and rejects a badly formatted email, which is
        // not checked here.
        TaskCompletionSource source = new TaskCompletionSource();
        if (accounts.containsKey(email)) {
            source.setException(new Exception("The email address is already in use by another account."));
        } else if (password.length() < 6) {
            source.setException(new Exception("The given password is invalid. Password should be at least 6 characters"));
        } else {
            String uid = UUID.randomUUID().toString().replace("-", "").substring(0, 28);
            accounts.put(email, new String[]{password, uid});
            currentUser = new FirebaseUser(uid);
            source.setResult(currentUser);
        }
        return source.getTask();
    }
}
