package com.google.firebase.database.connection;

/** Stand-in for the Realtime Database's request result callback: told the status code and message. */
public interface RequestResultCallback {
    void onRequestResult(String optErrorCode, String optErrorMessage);
}
