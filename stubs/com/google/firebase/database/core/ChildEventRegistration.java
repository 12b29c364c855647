package com.google.firebase.database.core;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.core.view.QuerySpec;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the Realtime Database's ChildEventRegistration: a child listener on a query.
 * seen holds the children already reported.
 */
public final class ChildEventRegistration {
    public final AtomicBoolean zombied = new AtomicBoolean(false);
    public ZombieEventManager eventRegistrationListener;
    public boolean isUserInitiated;
    public final Repo repo;
    public final ChildEventListener eventListener;
    public final Set<String> seen = new HashSet<>();
    private final QuerySpec spec;

    public ChildEventRegistration(Repo repo, ChildEventListener eventListener, QuerySpec spec) {
        this.repo = repo;
        this.eventListener = eventListener;
        this.spec = spec;
    }

    public QuerySpec getQuerySpec() {
        return spec;
    }

    /** The same listener on another query. */
    public ChildEventRegistration clone(QuerySpec newQuery) {
        return new ChildEventRegistration(repo, eventListener, newQuery);
    }
}
