/*
 * Covers how the group chat is reached and how it sends the user back. The options menu opens it
 * with the day's topic, taken from the stored date position. The drawer opens it without a topic,
 * so it falls back to the general forum, and a disabled-chat preference blocks the menu with a
 * toast. Two more tests build the chat directly: with no active network it goes to the main screen
 * from onCreate, and with nobody signed in it goes to login; in both cases it finishes.
 */
package com.miderel.missalfornigeria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.missal.ui.util.AppUtils;

/** The ways into the chat, and the ways it sends the user back out. */
@RunWith(RobolectricTestRunner.class)
public class ChatEntryTest {
    @Rule
    public final EarlierActivities earlierActivities = new EarlierActivities();


    @Test
    public void menuOpensTheDaysForumAndDrawerTheGeneralOne() {
        mainActivity main = Robolectric.buildActivity(mainActivity.class).setup().get();
        // Saved date position 3; the topic extra must be AppUtils.getTopic of that same value.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putInt("DATEPOSITION", 3).apply();

        main.onOptionsItemSelected(main.menu.findItem(R.id.chat));
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(groupChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(AppUtils.getTopic(3), chat.getStringExtra("topic"));

        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.community));
        Intent community = shadowOf(main).getNextStartedActivity();
        assertEquals(groupChatActivity.class.getName(), community.getComponent().getClassName());
        assertFalse(community.hasExtra("topic"));
        // The chat opened without a topic is the general forum.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("a@b.c", "secret1");
        Robolectric.buildActivity(groupChatActivity.class, community).setup();
        // chatTopic is static, so it reflects whichever chat was created last.
        assertEquals("groupchats", groupChatActivity.chatTopic);

        // The flag is changed after setup and still blocks the next click.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putBoolean("IsChatEnabled", false).apply();
        main.onOptionsItemSelected(main.menu.findItem(R.id.chat));
        // The looper is drained so any posted work runs before checking that no chat was started.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("Sorry this section is now disabled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutNetworkTheChatGoesBackToTheMissal() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("a@b.c", "secret1");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network, the chat has no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        // finished in onCreate, the screen is not started, as on a device
        groupChatActivity chat = Robolectric.buildActivity(groupChatActivity.class).create().get();
        assertTrue(ShadowToast.showedToast("No Internet connection"));
        assertEquals(mainActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        // Exactly one intent was started: the main screen.
        assertNull(shadowOf(chat).getNextStartedActivity());
        assertTrue(chat.isFinishing());
    }

    @Test
    public void signedOutTheChatSendsToLogin() {
        // No user is created in this test, so the chat finds nobody signed in.
        groupChatActivity chat = Robolectric.buildActivity(groupChatActivity.class).setup().get();
        assertEquals(loginActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        assertTrue(chat.isFinishing());
    }
}
