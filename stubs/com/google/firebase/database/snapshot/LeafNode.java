package com.google.firebase.database.snapshot;

/** Plain stand-in for the Realtime Database's LeafNode: one String, Long, Double or Boolean. */
public final class LeafNode implements Node {
    public final Object value;

    public LeafNode(Object value) {
        this.value = value;
    }

    @Override
    public boolean isLeafNode() {
        return true;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public String getHashRepresentation(HashVersion version) {
        // The text starts with the value's class name, so 5L gives "long:5" and 1.5 gives
        // "double:1.5"; the SDK writes "number:" for both kinds of number.
        return value.getClass().getSimpleName().toLowerCase() + ":" + value;
    }
}
