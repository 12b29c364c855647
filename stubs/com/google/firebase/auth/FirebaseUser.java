package com.google.firebase.auth;

/** Stand-in for FirebaseUser, from the plain sign-in stand-in: the signed-in user's id. */
public final class FirebaseUser {
    private final String uid;

    public FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
