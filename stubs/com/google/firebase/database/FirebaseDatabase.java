package com.google.firebase.database;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;

/**
 * Stand-in for FirebaseDatabase, the entry of the local Firebase replacement: one in-memory
 * database per FirebaseApp.
 */
public final class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final FirebaseApp app;
    /**
     * Held in memory only; the real database syncs with the server.
     */
    private final Repo repo = new Repo();

    private FirebaseDatabase(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseDatabase getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseDatabase(app);
        }
        return instance;
    }

    /** The root of the database. */
    public DatabaseReference getReference() {
        return new DatabaseReference(repo, Path.getEmptyPath());
    }
}
