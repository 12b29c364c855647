package com.google.firebase.database;

/** Stand-in for the Realtime Database's DatabaseError. */
public final class DatabaseError {
    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    /** The error of a status code that the server answered. */
    public static DatabaseError fromStatus(String status, String reason) {
        // The status is dropped here; the real one maps it to an error code.
        return new DatabaseError(reason);
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
