package com.google.firebase.database;

import com.google.firebase.database.core.AddEventRegistrationTask;
import com.google.firebase.database.core.ChildEventRegistration;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.view.QueryParams;
import com.google.firebase.database.core.view.QuerySpec;

/**
 * Stand-in for the Realtime Database's Query, part of the local Firebase replacement, ordered by
 * key.
 */
public class Query {
    public final Repo repo;
    public final Path path;
    public final QueryParams params;

    public Query(Repo repo, Path path, QueryParams params) {
        this.repo = repo;
        this.path = path;
        this.params = params;
    }

    /** The children up to and including that key. */
    public final Query endAt(String key) {
        // Compares keys here; a real query without orderByKey compares priorities.
        QueryParams endParams = params.copy();
        endParams.endAt = key;
        return new Query(repo, path, endParams);
    }

    /** The last children, at most limit of them. */
    public final Query limitToLast(int limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Limit must be a positive integer!");
        }
        if (params.hasLimit()) {
            throw new IllegalArgumentException("Can't call limitToLast on query with previously set limit!");
        }
        QueryParams limitedParams = params.copy();
        limitedParams.limit = limit;
        limitedParams.viewFrom = QueryParams.ViewFrom.RIGHT;
        return new Query(repo, path, limitedParams);
    }

    /** Tells the listener of each child in the query now, and of each that comes into it later. */
    public final void addChildEventListener(ChildEventListener listener) {
        ChildEventRegistration registration = new ChildEventRegistration(repo, listener, new QuerySpec(path, params));
        // Runs before this returns; the real query reports children later on the main thread.
        repo.scheduleNow(new AddEventRegistrationTask(this, registration));
    }
}
