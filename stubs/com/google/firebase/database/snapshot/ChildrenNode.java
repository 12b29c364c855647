package com.google.firebase.database.snapshot;

import java.util.Map;

/**
 * Plain stand-in for the Realtime Database's ChildrenNode: a node with children. forEachChild
 * visits none (the visitor is the hash builder's, which this replacement does not use).
 */
public final class ChildrenNode implements Node {
    public final Map<String, Object> children;

    public ChildrenNode(Map<String, Object> children) {
        this.children = children;
    }

    @Override
    public boolean isLeafNode() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return children.isEmpty();
    }

    @Override
    public String getHashRepresentation(HashVersion version) {
        // This always gives an empty string here, while the SDK's ChildrenNode builds its text
        // from its priority and from each child's name and hash.
        return "";
    }

    public void forEachChild(ChildVisitor visitor, boolean includePriorityKey) {
    }

    /** Plain stand-in for the visitor that feeds each child to a hash builder. */
    public static final class ChildVisitor {
        public final CompoundHashBuilder builder;

        public ChildVisitor(CompoundHashBuilder builder) {
            this.builder = builder;
        }
    }
}
