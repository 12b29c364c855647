package com.google.firebase.auth.internal;

/** Stand-in for Firebase's internal auth provider, handed to storage requests (none here). */
public interface InternalAuthProvider {
}
