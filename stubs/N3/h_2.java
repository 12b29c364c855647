package N3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Realtime Database's Path, part of the local Firebase replacement: the keys
 * from the root down. w = the last key.
 */
public final class h_2 {
    public final List<String> keys;

    public h_2(List<String> keys) {
        this.keys = Collections.unmodifiableList(keys);
    }

    /** The path of a child, which may itself be a path "a/b". */
    public final h_2 child(String path) {
        List<String> child = new ArrayList<>(keys);
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                child.add(key);
            }
        }
        return new h_2(child);
    }

    public final boolean isEmpty() {
        return keys.isEmpty();
    }

    public final V3.c_2 w() {
        return isEmpty() ? null : new V3.c_2(keys.get(keys.size() - 1));
    }

    public static h_2 root() {
        return new h_2(Arrays.asList());
    }

    @Override
    public String toString() {
        return "/" + String.join("/", keys);
    }
}
