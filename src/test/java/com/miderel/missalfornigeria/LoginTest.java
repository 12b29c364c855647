/*
 * Robolectric tests that drive loginActivity and registerActivity through their real views. Each
 * test types into the layouts' EditTexts, clicks a button and idles the main looper so posted work
 * finishes. It then checks the stored users/<uid> node, the default shared preferences, the latest
 * toast and the next started activity. The terms dialog appears when firstChatTimers has not been
 * saved; click() answers it, and a test that must not see it stores the flag as false before
 * starting the activity.
 */
package com.miderel.missalfornigeria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Login, with the terms on first use, and register. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Ahead of each test below, this empties AppCompat's set of live activities left over from
     * earlier tests.
     */
    @Rule
    public final EarlierActivities earlierActivities = new EarlierActivities();


    @Test
    public void loginMarksTheUserOnlineAndOpensTheChat() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.createUserWithEmailAndPassword("ann@example.com", "secret1");
        // The uid is read while the new account is still signed in; setting currentUser to null
        // next keeps the account stored with nobody signed in, so the sign-in checked below is the
        // form's own.
        String uid = auth.getCurrentUser().getUid();
        auth.currentUser = null;
        loginActivity login = Robolectric.buildActivity(loginActivity.class).setup().get();
        // With no saved flag the terms dialog is up; the positive button accepts it, and the check
        // reads with a default of true, so the key must really have been written as false.
        click(AlertDialog.BUTTON_POSITIVE);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(login).getBoolean("firstChatTimers", true));

        login.emailLayout.getEditText().setText("ann@example.com");
        login.passwordLayout.getEditText().setText("secret1");
        login.findViewById(R.id.loginButton).performClick();
        // Runs whatever the click posted to the main looper, so the sign-in result has been
        // handled before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();

        DatabaseReference userRef = FirebaseDatabase.getInstance().getReference().child("users").child(uid);
        // repo.get(path) returns the raw value stored at users/<uid> as a Map of child to value;
        // online is kept as the string "true" and device_token as an empty string, not as a
        // boolean or null.
        Map user = (Map) userRef.repo.get(userRef.path);
        assertEquals("true", user.get("online"));
        assertEquals("", user.get("device_token"));
        assertEquals("Logged in Successfully", ShadowToast.getTextOfLatestToast());
        // Success starts groupChatActivity and also finishes the login screen.
        assertEquals(groupChatActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void termsRefusedGoBackToTheMissal() {
        loginActivity login = Robolectric.buildActivity(loginActivity.class).setup().get();
        // No saved flag, so the terms dialog shows; refusing it sends the user to mainActivity and
        // closes the login screen.
        click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(mainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        // Read with a default of true, so refusing leaves the flag unset or true, never false.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(login).getBoolean("firstChatTimers", true));
    }

    @Test
    public void emptyFieldsAndWrongCredentialsAreRefused() {
        // Storing the flag first keeps the terms dialog away (checked below); apply() updates the
        // in-memory preferences at once, so setup() already sees false.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("firstChatTimers", false).apply();
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ann@example.com", "secret1");
        // Registered but signed out, as in the first test.
        FirebaseAuth.getInstance().currentUser = null;
        loginActivity login = Robolectric.buildActivity(loginActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());

        login.emailLayout.getEditText().setText("ann@example.com");
        login.findViewById(R.id.loginButton).performClick();
        // Checked without idling, so a missing password is refused within the click itself.
        assertEquals("Please Fill all blocks", ShadowToast.getTextOfLatestToast());

        login.passwordLayout.getEditText().setText("secret2");
        login.findViewById(R.id.loginButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A wrong password only gives a toast: the progress dialog is closed again and no screen
        // is started.
        assertEquals("Wrong Credentials", ShadowToast.getTextOfLatestToast());
        assertFalse(login.progressDialog.isShowing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void registerWritesTheProfileThenOpensLogin() {
        registerActivity register = Robolectric.buildActivity(registerActivity.class).setup().get();
        register.nameLayout.getEditText().setText("Ann");
        register.emailLayout.getEditText().setText("ann@example.com");
        register.passwordLayout.getEditText().setText("secret1");
        // idle() lets the work the click posted finish before the stored node and the preferences
        // are read.
        register.findViewById(R.id.registerButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Registration leaves the new user signed in, so the uid comes from the current user.
        DatabaseReference user = FirebaseDatabase.getInstance().getReference().child("users").child(FirebaseAuth.getInstance().getCurrentUser().getUid());
        // Compared as the map's toString, so this depends on the order the stored map lists its
        // keys in as well as on the six values; image and thumb_image start as default and status
        // as Available.
        assertEquals("{device_token=, image=default, name=Ann, online=true, status=Available, thumb_image=default}",
                String.valueOf(user.repo.get(user.path)));
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(register);
        // Name and email are also saved locally, under USERNAME and EMAIL.
        assertEquals("Ann", preferences.getString("USERNAME", null));
        assertEquals("ann@example.com", preferences.getString("EMAIL", null));
        assertEquals("New User is created", ShadowToast.getTextOfLatestToast());
        // After registering, the user is sent to loginActivity, not straight to the chat.
        assertEquals(loginActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        assertTrue(register.isFinishing());
    }

    @Test
    public void registerRefusesAShortPassword() {
        registerActivity register = Robolectric.buildActivity(registerActivity.class).setup().get();
        register.nameLayout.getEditText().setText("Ann");
        register.emailLayout.getEditText().setText("ann@example.com");
        // Five characters, where secret1 in the test above has seven and is accepted.
        register.passwordLayout.getEditText().setText("12345");
        register.findViewById(R.id.registerButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ERROR REGISTERING USER....", ShadowToast.getTextOfLatestToast());
        assertFalse(register.progressDialog.isShowing());
        assertNull(shadowOf(register).getNextStartedActivity());
        // USERNAME stays unset, so the local profile is written only after a successful
        // registration.
        assertNull(PreferenceManager.getDefaultSharedPreferences(register).getString("USERNAME", null));
    }

    /**
     * Clicks a button of the latest dialog, idles the main looper, and checks that the dialog was
     * showing before and closed after. A missing dialog throws NullPointerException, and a
     * framework android.app.AlertDialog throws ClassCastException, since the cast is to the
     * androidx AlertDialog.
     */
    private static void click(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
