package com.google.firebase.appcheck.interop;

/** Stand-in for Firebase App Check's internal provider, handed to storage requests (none here). */
public interface InteropAppCheckTokenProvider {
}
