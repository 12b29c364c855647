/*
 * Drives the chat screen of one forum end to end. open signs a user in, pushes count text messages
 * from another sender into forum_test with times from TIME plus 1 upward, and starts the chat on
 * that topic. The screen first lists the newest ten, and pull-to-refresh through
 * ChatUpdateListener prepends the ten before. Sending, attaching an image or deleting through the
 * long-press dialog writes to the database, and the list then follows it. shown lays the list out
 * tall enough that every item is bound, and forum reads the stored map straight from the repo.
 */
package com.miderel.missalfornigeria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.handlers.ChatUpdateListener;

/** The chat screen of a forum. */
@RunWith(RobolectricTestRunner.class)
public class ChatScreenTest {
    @Rule
    public final EarlierActivities earlierActivities = new EarlierActivities();

    /**
     * Base time of the seeded messages; message i gets TIME + i ms, so their order and shown dates
     * are fixed.
     */
    private static final long TIME = 1620000000000L;

    @Test
    public void listsTheLastTenAndSends() {
        groupChatActivity chat = open(12);
        assertEquals("Ann", ((TextView) chat.getSupportActionBar().getCustomView().findViewById(R.id.leftBack)).getText().toString());
        // Of twelve messages, the newest ten are texts 3 to 12.
        assertEquals(texts(3, 12), shown(chat));
        View first = chat.messageList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Bob", ((TextView) first.findViewById(R.id.TitleMessage)).getText().toString());
        // Position 0 holds message 3, so its date is TIME + 3 in this pattern.
        assertEquals(DateFormat.format("dd MMM yyyy, HH:mm", TIME + 3).toString(),
                ((TextView) first.findViewById(R.id.DateMessage)).getText().toString());

        // An empty input is refused with a toast and writes nothing.
        chat.sendButton.performClick();
        assertEquals("Message is empty", ShadowToast.getTextOfLatestToast());
        assertEquals(12, forum().size());

        chat.messageInput.setText("hello");
        chat.sendButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Message sent", ShadowToast.getTextOfLatestToast());
        assertEquals("", chat.messageInput.getText().toString());
        List<String> expected = texts(3, 12);
        expected.add("hello");
        assertEquals(expected, shown(chat));
        // After the ten earlier items, the sent message sits at position 10, under the signed-in
        // user's name.
        View sent = chat.messageList.findViewHolderForAdapterPosition(10).itemView;
        assertEquals("Ann", ((TextView) sent.findViewById(R.id.TitleMessage)).getText().toString());
    }

    @Test
    public void pullToRefreshLoadsTheTenBefore() {
        groupChatActivity chat = open(25);
        // Each refresh prepends the ten before the oldest one shown: with 25 seeded, 16-25 becomes
        // 6-25, then 1-25, since only five remain.
        new ChatUpdateListener(chat).onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(texts(6, 25), shown(chat));
        new ChatUpdateListener(chat).onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(texts(1, 25), shown(chat));

        // deleting in a pulled page and in the newest ten lists each message once
        List<String> expected = texts(1, 25);
        // Text 10 came from a pull and text 20 is among the newest ten; both must disappear
        // without duplicating any other message.
        for (String text : new String[]{"text 10", "text 20"}) {
            shadowOf(longPress(chat, expected.indexOf(text))).performItemClick(0);
            shadowOf(Looper.getMainLooper()).idle();
            expected.remove(text);
        }
        assertEquals(expected, shown(chat));

        chat.messageInput.setText("hello");
        chat.sendButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A message sent after pulls and deletes is appended once, at the end.
        expected.add("hello");
        assertEquals(expected, shown(chat));
    }

    @Test
    public void attachedImageIsStoredAndPosted() throws Exception {
        groupChatActivity chat = open(1);
        // Attach starts an image chooser with request code 1, the same code the result is
        // delivered with below.
        chat.attachButton.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(1, pick.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        assertEquals("image/*", ((Intent) pick.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());

        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        // Three bytes are enough, since only the stored copy's size is checked.
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        chat.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Message sent", ShadowToast.getTextOfLatestToast());

        Map<String, Object> forum = forum();
        assertEquals(2, forum.size());
        // The pushed image message is expected at the second key, after the one seeded text.
        String key = new ArrayList<>(forum.keySet()).get(1);
        // The stored file is named after the message key under groupmessage_images; the message
        // keeps its file Uri with type image, and the list shows that Uri as its text.
        File stored = new File(chat.getFilesDir(), "storage/local-bucket/groupmessage_images/" + key + ".jpg");
        assertEquals(3, Files.readAllBytes(stored.toPath()).length);
        Map message = (Map) forum.get(key);
        assertEquals("image", message.get("type"));
        assertEquals(Uri.fromFile(stored).toString(), message.get("message"));
        assertEquals(Uri.fromFile(stored).toString(), shown(chat).get(1));
    }

    @Test
    public void longPressDeletesTheMessage() {
        groupChatActivity chat = open(12);
        // Item 1 is Cancel, and choosing it leaves all twelve messages.
        assertEquals("Cancel", longPress(chat, 4).getAdapter().getItem(1).toString());
        shadowOf(longPress(chat, 4)).performItemClick(1);
        assertEquals(12, forum().size());

        ListView actions = longPress(chat, 4);
        assertEquals("Delete", actions.getAdapter().getItem(0).toString());
        // Delete removes text 7, which is position 4 in texts 3 to 12, closes the dialog, and the
        // list reloads the last ten of the remaining eleven.
        shadowOf(actions).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(11, forum().size());
        assertFalse(forum().toString().contains("text 7"));
        // The forum's last ten again: text 2 comes in first.
        List<String> expected = texts(2, 12);
        expected.remove("text 7");
        assertEquals(expected, shown(chat));

        chat.messageInput.setText("hello");
        chat.sendButton.performClick();
        expected.add("hello");
        assertEquals(expected, shown(chat));
    }

    @Test
    public void backTwiceReturnsToTheMissal() {
        groupChatActivity chat = open(0);
        // The first press only warns; after the 2 s idle the warning has lapsed, so the next press
        // only warns again and the one after it leaves.
        chat.onBackPressed();
        assertEquals("Please click BACK again to go to missal", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        chat.onBackPressed();
        assertNull(shadowOf(chat).getNextStartedActivity());
        chat.onBackPressed();
        assertEquals(mainActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        assertTrue(chat.isFinishing());
    }

    /** Long-presses the message at that position and returns the dialog's list of actions. */
    private static ListView longPress(groupChatActivity chat, int position) {
        // Lays the list out first, so a view holder exists at that position.
        shown(chat);
        chat.messageList.findViewHolderForAdapterPosition(position).itemView.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The actions dialog is an AppCompat AlertDialog, and its ListView holds the choices.
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    }

    /** Signs Ann in, writes count messages from Bob to the forum, and opens its chat. */
    private static groupChatActivity open(int count) {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ann@example.com", "secret1");
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("USERNAME", "Ann").apply();
        for (int i = 1; i <= count; i++) {
            Map<String, Object> message = new HashMap<>();
            message.put("message", "text " + i);
            message.put("type", "text");
            message.put("time", TIME + i);
            message.put("from", "Bob");
            // Each push gets a key that sorts after the one before, so seed order is list order.
            FirebaseDatabase.getInstance().getReference().child("forum_test").push().setValue(message);
        }
        return Robolectric.buildActivity(groupChatActivity.class,
                new Intent().putExtra("topic", "forum_test")).setup().get();
    }

    private static Map<String, Object> forum() {
        DatabaseReference forum = FirebaseDatabase.getInstance().getReference().child("forum_test");
        Object value = forum.repo.get(forum.path);
        // An empty forum has no node at all, and it is read as an empty map.
        return value == null ? new HashMap<>() : (Map<String, Object>) value;
    }

    private static List<String> texts(int from, int to) {
        List<String> texts = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            texts.add("text " + i);
        }
        return texts;
    }

    /** The texts the list shows, laid out in full. */
    private static List<String> shown(groupChatActivity chat) {
        // An exact 100000-pixel height makes the RecyclerView bind every item, so
        // findViewHolderForAdapterPosition is non-null for each position.
        chat.messageList.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        chat.messageList.layout(0, 0, 480, 100000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < chat.adapter.getItemCount(); i++) {
            View item = chat.messageList.findViewHolderForAdapterPosition(i).itemView;
            texts.add(((TextView) item.findViewById(R.id.MessageMessage)).getText().toString());
        }
        return texts;
    }
}
