/*
 * Pins down what the chat relies on from FirebaseDatabase. Push keys sort in push order and are
 * unique. limitToLast and endAt give the newest page and earlier pages, and a listener on a
 * limited query receives later children that fall inside it. updateChildren writes several paths
 * at once and resolves ServerValue.TIMESTAMP to the current time. The test sits in the database's
 * own package so that value can read the package-level repo and path fields directly, bypassing
 * listeners.
 */
package com.google.firebase.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The rules of the database replacement that the chat rests on, through its entry FirebaseDatabase. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseRulesTest {

    @Test
    public void pushKeysComeInTheOrderOfTheirPushes() {
        DatabaseReference forum = FirebaseDatabase.getInstance().getReference().child("forum");
        List<String> pushed = new ArrayList<>();
        // A hundred pushes in quick succession, so keys made within the same millisecond must
        // still sort in push order.
        for (int i = 0; i < 100; i++) {
            DatabaseReference message = forum.push();
            pushed.add(message.getKey());
            message.setValue("m" + i);
        }
        List<String> sorted = new ArrayList<>(pushed);
        Collections.sort(sorted);
        assertEquals(pushed, sorted);
        // A set of the same size shows that no key was repeated.
        assertEquals(100, new java.util.HashSet<>(pushed).size());
        // The child listener replays existing children in key order, which must equal push order.
        assertEquals(pushed, keys(forum));
    }

    @Test
    public void limitToLastAndEndAtGivePages() {
        DatabaseReference forum = FirebaseDatabase.getInstance().getReference().child("forum");
        List<String> pushed = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            DatabaseReference message = forum.push();
            pushed.add(message.getKey());
            message.setValue("m" + i);
        }
        List<String> last = new ArrayList<>();
        // limitToLast(10) of 25 delivers indices 15 to 24.
        forum.limitToLast(10).addChildEventListener((snapshot, previous) -> last.add(snapshot.getRef().getKey()));
        assertEquals(pushed.subList(15, 25), last);
        List<String> page = new ArrayList<>();
        // endAt includes its own key, so endAt(key 15) with limitToLast(11) gives indices 5 to 15.
        forum.endAt(pushed.get(15)).limitToLast(11).addChildEventListener((snapshot, previous) -> page.add(snapshot.getRef().getKey()));
        assertEquals(pushed.subList(5, 16), page);

        // A new message reaches the last ten, not the page that ends before it.
        String added = forum.push().getKey();
        forum.child(added).setValue("new");
        // The live listener on the last-ten query receives the new key as its eleventh entry,
        // while the endAt page, bounded before it, gets nothing.
        assertEquals(added, last.get(10));
        assertEquals(11, page.size());
    }

    @Test
    public void updateChildrenWritesPathsAndTheServerTime() {
        DatabaseReference root = FirebaseDatabase.getInstance().getReference();
        root.child("users").child("u1").child("name").setValue("Ann");
        Map<String, Object> message = new HashMap<>();
        message.put("message", "hi");
        message.put("time", ServerValue.TIMESTAMP);
        Map<String, Object> update = new HashMap<>();
        update.put("forum/k1", message);
        // Keys with slashes address nested paths, so writing users/u1/online keeps the sibling
        // name rather than replacing u1.
        update.put("users/u1/online", "true");
        List<DatabaseError> errors = new ArrayList<>();
        long before = System.currentTimeMillis();
        // The completion runs once, with a null error, as checked below.
        root.updateChildren(update, (error, ref) -> errors.add(error));
        long after = System.currentTimeMillis();

        assertEquals(1, errors.size());
        assertNull(errors.get(0));
        assertEquals("{name=Ann, online=true}", value(root.child("users/u1")).toString());
        Map stored = (Map) value(root.child("forum").child("k1"));
        assertEquals("hi", stored.get("message"));
        long time = (Long) stored.get("time");
        // The server timestamp falls between the two clock reads taken around the call.
        assertTrue(before <= time && time <= after);
    }

    private static List<String> keys(DatabaseReference ref) {
        List<String> keys = new ArrayList<>();
        ref.addChildEventListener((snapshot, previous) -> keys.add(snapshot.getRef().getKey()));
        return keys;
    }

    private static Object value(DatabaseReference ref) {
        return ref.repo.get(ref.path);
    }
}
