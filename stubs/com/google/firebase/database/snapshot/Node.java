package com.google.firebase.database.snapshot;

/** Plain stand-in for the Realtime Database's Node, as its hash builder sees it. */
public interface Node {

    /** The form of a leaf's text for hashing. */
    enum HashVersion { V2 }

    boolean isLeafNode();

    boolean isEmpty();

    String getHashRepresentation(HashVersion version);
}
