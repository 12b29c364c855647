package com.google.firebase.database;

/** Stand-in for the Realtime Database's DatabaseException. */
public final class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
