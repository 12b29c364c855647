package com.google.firebase.database.snapshot;

/** Stand-in for the Realtime Database's ChildKey: the name of a child. */
public final class ChildKey {
    private static final ChildKey PRIORITY_CHILD_KEY = new ChildKey(".priority");
    private final String key;

    /**
     * This constructor is public in this stub, while the SDK's ChildKey has a private constructor
     * and is made through ChildKey.fromString.
     */
    public ChildKey(String key) {
        this.key = key;
    }

    public static ChildKey getPriorityKey() {
        return PRIORITY_CHILD_KEY;
    }

    public String asString() {
        return key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ChildKey && ((ChildKey) other).key.equals(key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
