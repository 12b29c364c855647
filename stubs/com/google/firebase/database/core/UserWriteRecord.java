/*
 * Always 0 in this stub, because nothing sets writeId; the SDK's UserWriteRecord gets its id from
 * its constructor.
 */
package com.google.firebase.database.core;

/** Plain stand-in for the Realtime Database's UserWriteRecord. */
public final class UserWriteRecord {
    private long writeId;
    private Path path;

    public long getWriteId() {
        return writeId;
    }

    public Path getPath() {
        return path;
    }
}
