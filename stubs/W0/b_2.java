package W0;

import androidx.work.impl.WorkDatabase;

/** Plain stand-in for an obfuscated WorkManager (Room) insert adapter; keeps nothing. */
public class b_2 {
    public b_2(WorkDatabase database, int kind) {
    }
}
