package com.google.firebase.database.core;

import java.util.HashMap;
import java.util.List;

/** Stand-in for the Realtime Database's ZombieEventManager: the registrations filed by query. */
public final class ZombieEventManager {
    private static final ZombieEventManager defaultInstance = new ZombieEventManager();

    public final HashMap<ChildEventRegistration, List<ChildEventRegistration>> globalEventRegistrations = new HashMap<>();

    public static ZombieEventManager getInstance() {
        return defaultInstance;
    }
}
