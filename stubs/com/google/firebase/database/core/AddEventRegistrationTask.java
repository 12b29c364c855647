package com.google.firebase.database.core;

import com.google.firebase.database.Query;

/** Stand-in for the Realtime Database's task that adds a listener's registration to its Repo. */
public final class AddEventRegistrationTask implements Runnable {
    public final Query query;
    public final ChildEventRegistration registration;

    public AddEventRegistrationTask(Query query, ChildEventRegistration registration) {
        this.query = query;
        this.registration = registration;
    }

    @Override
    public void run() {
        query.repo.addEventRegistration(registration);
    }
}
