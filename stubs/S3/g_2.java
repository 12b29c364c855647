package S3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for the Realtime Database's QueryParams, ordered by key: a = the limit (none when
 * null), b = the end it counts from (1 first, 2 last), endAt = the last key taken (none when
 * null). d = has a limit, a() = a copy, b() = takes every child.
 */
public final class g_2 {
    public Integer a;
    public int b;
    public String endAt;

    public final boolean d() {
        return a != null;
    }

    public final g_2 a() {
        g_2 copy = new g_2();
        copy.a = a;
        copy.b = b;
        copy.endAt = endAt;
        return copy;
    }

    public final boolean b() {
        return a == null && endAt == null;
    }

    /** The keys this query takes out of the children's keys, which come in order. */
    public final List<String> window(Collection<String> keys) {
        List<String> taken = new ArrayList<>();
        for (String key : keys) {
            if (endAt == null || key.compareTo(endAt) <= 0) {
                taken.add(key);
            }
        }
        if (a != null && taken.size() > a) {
            return b == 1 ? taken.subList(0, a) : taken.subList(taken.size() - a, taken.size());
        }
        return taken;
    }
}
