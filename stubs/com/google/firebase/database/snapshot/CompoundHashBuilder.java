package com.google.firebase.database.snapshot;

import com.google.firebase.database.core.Path;

/**
 * Plain stand-in for the Realtime Database's compound hash builder (the local replacement makes
 * no hashes): the hash text so far, the paths of the last leaf and of the range, whether a comma
 * is due, and the split strategy.
 */
public final class CompoundHashBuilder {
    public final StringBuilder optHashValueBuilder = new StringBuilder();
    public Path lastLeafPath;
    public Path currentPath;
    public boolean needsComma;
    public final SplitStrategy splitStrategy = new SplitStrategy();

    public void ensureRange() {
    }

    public void endRange() {
    }

    public Path pathAt(Path path) {
        return path;
    }
}
