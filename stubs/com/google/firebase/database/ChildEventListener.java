package com.google.firebase.database;

/** Stand-in for the Realtime Database's ChildEventListener: told of each child that comes into a query. */
public interface ChildEventListener {
    /**
     * Only onChildAdded here; the real interface also has changed, removed, moved and cancelled
     * callbacks.
     */
    void onChildAdded(DataSnapshot snapshot, String previousChildName);
}
