package com.google.firebase.database.core.view;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for the Realtime Database's QueryParams, ordered by key: limit (none when null) counts
 * from viewFrom's end, endAt is the last key taken (none when null).
 */
public final class QueryParams {

    /** The end a limit counts from: LEFT the first children, RIGHT the last. */
    public enum ViewFrom { LEFT, RIGHT }

    public Integer limit;
    public ViewFrom viewFrom;
    public String endAt;

    public boolean hasLimit() {
        return limit != null;
    }

    public QueryParams copy() {
        QueryParams copy = new QueryParams();
        copy.limit = limit;
        copy.viewFrom = viewFrom;
        copy.endAt = endAt;
        return copy;
    }

    /** True when the query takes every child. */
    public boolean loadsAllData() {
        // The SDK's loadsAllData also checks for a start bound, which this stub does not have, so
        // only limit and endAt decide it here.
        return limit == null && endAt == null;
    }

    /** The keys this query takes out of the children's keys, which come in order. */
    public List<String> window(Collection<String> keys) {
        List<String> taken = new ArrayList<>();
        for (String key : keys) {
            if (endAt == null || key.compareTo(endAt) <= 0) {
                taken.add(key);
            }
        }
        if (limit != null && taken.size() > limit) {
            return viewFrom == ViewFrom.LEFT ? taken.subList(0, limit) : taken.subList(taken.size() - limit, taken.size());
        }
        return taken;
    }
}
