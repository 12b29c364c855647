package N3;

import java.util.HashMap;

/** Stand-in for the Realtime Database's ZombieEventManager: b = the instance, a = registrations filed by query. */
public final class G_2 {
    public static final G_2 b = new G_2();
    public final HashMap a = new HashMap();
}
