package com.google.firebase.database.core;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the Realtime Database's Repo: the local Firebase replacement keeps the whole tree
 * in memory (maps of keys to children, leaves of String, Long, Double or Boolean), makes push
 * keys in time order, and after each write tells every registered listener of the children that
 * came into its query.
 */
public final class Repo {
    private static final String KEY_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    private final TreeMap<String, Object> root = new TreeMap<>();
    private final List<ChildEventRegistration> registrations = new ArrayList<>();
    private long lastPushTime;
    private long pushCount;

    public final void scheduleNow(Runnable task) {
        // Runs on the caller's thread before returning; the real Repo queues the task on its own
        // run loop.
        task.run();
    }

    /** Logs a write that the server refused (there is no server here). */
    public static void warnIfWriteFailed(Repo repo, String operation, Path path, DatabaseError error) {
        if (error != null) {
            Log.w("RepoOperation", operation + " at " + path + " failed: " + error);
        }
    }

    /** Reports a write that the server answered (there is no server here). */
    public static void ackWriteAndRerunTransactions(Repo repo, long writeId, Path path, DatabaseError error) {
        warnIfWriteFailed(repo, "Write " + writeId, path, error);
    }

    /** The value at a path: a map of its children, a leaf, or null when nothing is there. */
    public final synchronized Object get(Path path) {
        Object node = root;
        for (String key : path.keys) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    /** Writes each value under its relative path ("a/b"), then tells the listeners. */
    public final void update(Path path, Map<String, ?> values) {
        long now = System.currentTimeMillis();
        synchronized (this) {
            for (Map.Entry<String, ?> entry : values.entrySet()) {
                put(path.child(entry.getKey()), normalize(entry.getValue(), now));
            }
        }
        for (ChildEventRegistration registration : new ArrayList<>(registrations)) {
            tell(registration);
        }
    }

    public final void addEventRegistration(ChildEventRegistration registration) {
        registrations.add(registration);
        tell(registration);
    }

    /** A key that sorts after every key made before it: the time, then a count. */
    public final synchronized String pushKey() {
        long now = Math.max(System.currentTimeMillis(), lastPushTime);
        lastPushTime = now;
        char[] key = new char[20];
        for (int i = 7; i >= 0; i--) {
            key[i] = KEY_CHARS.charAt((int) (now % 64));
            now /= 64;
        }
        // The last 12 characters count the pushes made by this Repo; real push ids fill them with
        // random characters, incremented within one millisecond.
        long count = ++pushCount;
        for (int i = 19; i >= 8; i--) {
            key[i] = KEY_CHARS.charAt((int) (count % 64));
            count /= 64;
        }
        return new String(key);
    }

    private void put(Path path, Object value) {
        if (path.isEmpty()) {
            root.clear();
            // A leaf written to the root leaves it empty here, where the real database stores the
            // leaf at the root.
            if (value instanceof Map) {
                root.putAll((Map<String, Object>) value);
            }
            return;
        }
        List<TreeMap<String, Object>> parents = new ArrayList<>();
        TreeMap<String, Object> node = root;
        for (String key : path.keys.subList(0, path.keys.size() - 1)) {
            parents.add(node);
            Object child = node.get(key);
            if (!(child instanceof TreeMap)) {
                if (value == null) {
                    return;
                }
                child = new TreeMap<String, Object>();
                node.put(key, child);
            }
            node = (TreeMap<String, Object>) child;
        }
        String last = path.keys.get(path.keys.size() - 1);
        if (value == null) {
            node.remove(last);
        } else {
            node.put(last, value);
        }
        // A node left without children is gone, as in the real database.
        for (int i = parents.size() - 1; i >= 0 && node.isEmpty(); i--) {
            parents.get(i).remove(path.keys.get(i));
            node = parents.get(i);
        }
    }

    /** Maps become sorted maps, whole numbers Long, the server time placeholder the time now. */
    private static Object normalize(Object value, long now) {
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            if (map.size() == 1 && "timestamp".equals(map.get(".sv"))) {
                return now;
            }
            TreeMap<String, Object> children = new TreeMap<>();
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                Object child = normalize(entry.getValue(), now);
                if (child != null) {
                    children.put(String.valueOf(entry.getKey()), child);
                }
            }
            return children.isEmpty() ? null : children;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        return value;
    }

    /** Reports to a listener, in key order, the children now in its query that it has not seen. */
    private void tell(ChildEventRegistration registration) {
        if (registration.zombied.get()) {
            return;
        }
        Path path = registration.getQuerySpec().getPath();
        Object node = get(path);
        // Only additions are reported: a removed key just leaves seen and a changed child raises
        // nothing, where the real database fires removed and changed events.
        Collection<String> keys = node instanceof Map ? ((Map<String, Object>) node).keySet() : new ArrayList<>();
        registration.seen.retainAll(keys);
        for (String key : registration.getQuerySpec().getParams().window(keys)) {
            if (registration.seen.add(key)) {
                DatabaseReference child = new DatabaseReference(this, path.child(key));
                registration.eventListener.onChildAdded(new DataSnapshot(child, get(child.path)), null);
            }
        }
    }
}
