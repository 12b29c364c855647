package com.google.firebase.database.snapshot;

/** Plain stand-in for the Realtime Database's hash split strategy: the chunk size. */
public final class SplitStrategy {
    public int splitThreshold;
}
