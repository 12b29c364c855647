package I3;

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

/** The rules of the database replacement that the chat rests on, through the app's entry I3.f. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseRulesTest {

    @Test
    public void pushKeysComeInTheOrderOfTheirPushes() {
        d_2 forum = f.a().b().N("forum");
        List<String> pushed = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            d_2 message = forum.P();
            pushed.add(message.O());
            message.Q("m" + i);
        }
        List<String> sorted = new ArrayList<>(pushed);
        Collections.sort(sorted);
        assertEquals(pushed, sorted);
        assertEquals(100, new java.util.HashSet<>(pushed).size());
        assertEquals(pushed, keys(forum));
    }

    @Test
    public void limitToLastAndEndAtGivePages() {
        d_2 forum = f.a().b().N("forum");
        List<String> pushed = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            d_2 message = forum.P();
            pushed.add(message.O());
            message.Q("m" + i);
        }
        List<String> last = new ArrayList<>();
        forum.limitToLast(10).addChildEventListener(snapshot -> last.add(snapshot.z.O()));
        assertEquals(pushed.subList(15, 25), last);
        List<String> page = new ArrayList<>();
        forum.endAt(pushed.get(15)).limitToLast(11).addChildEventListener(snapshot -> page.add(snapshot.z.O()));
        assertEquals(pushed.subList(5, 16), page);

        // A new message reaches the last ten, not the page that ends before it.
        String added = forum.P().O();
        forum.N(added).Q("new");
        assertEquals(added, last.get(10));
        assertEquals(11, page.size());
    }

    @Test
    public void updateChildrenWritesPathsAndTheServerTime() {
        d_2 root = f.a().b();
        root.N("users").N("u1").N("name").Q("Ann");
        Map<String, Object> message = new HashMap<>();
        message.put("message", "hi");
        message.put("time", j_2.a);
        Map<String, Object> update = new HashMap<>();
        update.put("forum/k1", message);
        update.put("users/u1/online", "true");
        List<b_2> errors = new ArrayList<>();
        long before = System.currentTimeMillis();
        root.R(update, error -> errors.add(error));
        long after = System.currentTimeMillis();

        assertEquals(1, errors.size());
        assertNull(errors.get(0));
        assertEquals("{name=Ann, online=true}", value(root.N("users/u1")).toString());
        Map stored = (Map) value(root.N("forum").N("k1"));
        assertEquals("hi", stored.get("message"));
        long time = (Long) stored.get("time");
        assertTrue(before <= time && time <= after);
    }

    private static List<String> keys(d_2 ref) {
        List<String> keys = new ArrayList<>();
        ref.addChildEventListener(snapshot -> keys.add(snapshot.z.O()));
        return keys;
    }

    private static Object value(d_2 ref) {
        return ref.y.get(ref.z);
    }
}
