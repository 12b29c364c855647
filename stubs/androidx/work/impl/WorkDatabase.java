package androidx.work.impl;

import android.database.Cursor;
import android.os.CancellationSignal;

import w0.i;

/** Plain stand-in for WorkManager's Room WorkDatabase: b() checks nothing, n() runs no query. */
public class WorkDatabase {
    public void b() {
    }

    public Cursor n(i query, CancellationSignal signal) {
        return null;
    }
}
