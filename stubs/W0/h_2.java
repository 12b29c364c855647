package W0;

import androidx.work.impl.WorkDatabase;

/** Plain stand-in for an obfuscated WorkManager (Room) shared SQL statement; keeps nothing. */
public class h_2 {
    public h_2(WorkDatabase database, int kind) {
    }
}
