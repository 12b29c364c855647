package I3;

import java.util.Collections;
import java.util.Map;

/** Stand-in for the Realtime Database's ServerValue: a = TIMESTAMP, which a write turns into the time. */
public final class j_2 {
    public static final Map<String, String> a = Collections.singletonMap(".sv", "timestamp");

    private j_2() {
    }
}
