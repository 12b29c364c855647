package com.google.firebase.database.core.view;

import com.google.firebase.database.core.Path;

/** Stand-in for the Realtime Database's QuerySpec: a path and the params of a query on it. */
public final class QuerySpec {
    private final Path path;
    private final QueryParams params;

    public QuerySpec(Path path, QueryParams params) {
        this.path = path;
        this.params = params;
    }

    public static QuerySpec defaultQueryAtPath(Path path) {
        return new QuerySpec(path, new QueryParams());
    }

    public Path getPath() {
        return path;
    }

    public QueryParams getParams() {
        return params;
    }

    /** True for the query that takes every child. */
    public boolean isDefault() {
        // Only limit and endAt decide this here; the SDK's isDefault also needs the query to use
        // the priority index.
        return params.loadsAllData();
    }
}
