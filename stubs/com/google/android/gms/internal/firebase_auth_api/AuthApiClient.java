package com.google.android.gms.internal.firebase_auth_api;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/**
 * Stand-in for Firebase Auth's API client: runs a sign-in request against the accounts the
 * sign-in stand-in holds; a match signs the user in through the request's callback.
 */
public final class AuthApiClient {
    private final FirebaseAuth auth;

    public AuthApiClient(FirebaseAuth auth) {
        this.auth = auth;
    }

    public Task execute(AuthApiRequest request) {
        SignInWithEmailRequest signIn = (SignInWithEmailRequest) request;
        TaskCompletionSource source = new TaskCompletionSource();
        String[] account = auth.accounts.get(signIn.email);
        if (account == null || !account[0].equals(signIn.password)) {
            source.setException(new Exception("There is no user with this email and password."));
        } else {
            FirebaseUser user = new FirebaseUser(account[1]);
            signIn.callback.onSignedIn(user);
            source.setResult(user);
        }
        return source.getTask();
    }
}
