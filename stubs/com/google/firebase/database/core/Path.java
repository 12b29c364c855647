package com.google.firebase.database.core;

import com.google.firebase.database.snapshot.ChildKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Stand-in for the Realtime Database's Path, part of the local Firebase replacement: the keys from the root down. */
public final class Path {
    public final List<String> keys;

    public Path(List<String> keys) {
        this.keys = Collections.unmodifiableList(keys);
    }

    public static Path getEmptyPath() {
        return new Path(Arrays.asList());
    }

    /** The path of a child, which may itself be a path "a/b". */
    public Path child(String pathString) {
        List<String> child = new ArrayList<>(keys);
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) {
                child.add(key);
            }
        }
        return new Path(child);
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    /** The last key; null at the root. */
    public ChildKey getBack() {
        return isEmpty() ? null : new ChildKey(keys.get(keys.size() - 1));
    }

    @Override
    public String toString() {
        return "/" + String.join("/", keys);
    }
}
