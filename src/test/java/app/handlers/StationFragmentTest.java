/*
 * Exercises the Stations of the Cross screen opened from the navigation drawer. One drawer item
 * plays each station's audio and advances tabs as tracks finish; the other only shows pages.
 * Before each test, every asset data source is named by its offset in the apk and reported as one
 * second long, so idling the looper by a second completes a track. Wrong-state player calls are
 * made to throw, and this is cleared afterwards. open builds a fresh screen and selects a drawer
 * item, and assertPlaying checks the page, the player state and the player's source.
 */
package app.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Looper;

import com.google.android.material.navigation.NavigationView;
import com.miderel.missalfornigeria.EarlierActivities;
import com.miderel.missalfornigeria.R;
import com.miderel.missalfornigeria.mainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;

/** The Stations of the Cross, with and without audio. */
@RunWith(RobolectricTestRunner.class)
public class StationFragmentTest {
    @Rule
    public final EarlierActivities earlierActivities = new EarlierActivities();

    /**
     * System property read by ShadowMediaPlayer; EMULATE makes a release or start out of order
     * fail the test, as it would on a device.
     */
    private static final String INVALID_STATE = "robolectric.shadowMediaPlayer.invalidStateBehavior";
    private mainActivity activity;

    @Before
    public void registerAudio() {
        // each station's audio plays for 1 s; a data source is named by its offset in the apk
        DataSource.setFileDescriptorTransform((fd, offset) -> "at " + offset);
        // MediaInfo(1000, 0) means every source lasts 1000 ms with no preparation delay, which the
        // one-second idleFor steps below count on.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // a player used in a wrong state throws, as on a device
        System.setProperty(INVALID_STATE, "EMULATE");
    }

    @After
    public void playersAsBefore() {
        // Clearing the property keeps the strict behaviour from reaching other test classes in the
        // same JVM.
        System.clearProperty(INVALID_STATE);
    }

    private StationFragment open(int drawerId) {
        activity = Robolectric.buildActivity(mainActivity.class).setup().get();
        select(drawerId);
        // The drawer swaps the fragment held in container_frame, so this cast holds only for the
        // station items.
        return (StationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container_frame);
    }

    private void select(int drawerId) {
        // Idling runs the fragment transaction that the selection commits, so findFragmentById
        // then sees the new fragment.
        activity.onNavigationItemSelected(((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().findItem(drawerId));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Advances the main looper's clock, running delayed messages that fall due in that window;
     * both the start delay and track completions depend on it.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void assertPlaying(StationFragment fragment, int station) throws IOException {
        assertEquals("file:///android_asset/stations/stations" + station + ".html",
                shadowOf(fragment.webView).getLastLoadedUrl());
        ShadowMediaPlayer player = shadowOf(fragment.mediaPlayer);
        assertEquals(State.STARTED, player.getState());
        // openFd gives the station's offset within the apk, which the transform turned into the
        // source name; a match proves the player was pointed at that station's mp3.
        try (AssetFileDescriptor audio = activity.getAssets().openFd("stations/" + station + ".mp3")) {
            assertEquals(DataSource.toDataSource("at " + audio.getStartOffset()), player.getDataSource());
        }
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withAudioEachStationPlaysAndMovesOnAndLeavingStops() throws IOException {
        StationFragment fragment = open(R.id.station2);
        // Fifteen tabs, at positions 0 to 14.
        assertEquals(15, fragment.tabLayout.getTabCount());
        // Audio starts only once the 2 s wait has passed; after that, station 0 is playing.
        idleFor(2000);
        assertPlaying(fragment, 0);

        // One more second ends the 1 s track, so the fragment moves to tab 1 and starts its audio.
        idleFor(1000);
        assertEquals(1, fragment.tabLayout.getSelectedTabPosition());
        assertPlaying(fragment, 1);

        MediaPlayer player = fragment.mediaPlayer;
        // Leaving the screen releases the player, and END is the state after release.
        select(R.id.home);
        assertEquals(State.END, shadowOf(player).getState());
    }

    @Test
    public void withoutAudioATabShowsItsPageOnly() {
        // the audio screen, left within 2 s, starts no audio
        StationFragment left = open(R.id.station2);
        // The page-only screen is opened within the 2 s wait, so idling afterwards must not start
        // audio from the fragment that was left.
        select(R.id.station);
        StationFragment fragment = (StationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container_frame);
        idleFor(2000);
        assertEquals(State.END, shadowOf(left.mediaPlayer).getState());
        fragment.tabLayout.getTabAt(4).select();
        assertEquals("file:///android_asset/stations/stations4.html", shadowOf(fragment.webView).getLastLoadedUrl());
        // The page-only player is never given a source, so it stays IDLE after a tab change.
        assertEquals(State.IDLE, shadowOf(fragment.mediaPlayer).getState());
    }

    @Test
    public void afterTheLastStationThePlayerStops() throws IOException {
        StationFragment fragment = open(R.id.station2);
        idleFor(2000);
        fragment.tabLayout.getTabAt(14).select();
        assertPlaying(fragment, 14);

        MediaPlayer last = fragment.mediaPlayer;
        // Completion of the last track does not move past tab 14, and it releases the player.
        idleFor(1000);
        assertEquals(14, fragment.tabLayout.getSelectedTabPosition());
        assertEquals(State.END, shadowOf(last).getState());

        // a tab tapped after the end plays its station; leaving after the end stops cleanly
        fragment.tabLayout.getTabAt(3).select();
        assertPlaying(fragment, 3);
        // Stations 3 to 14 are twelve one-second tracks, so after 12 s all have played and the
        // selection stops at 14 again.
        idleFor(12000);
        assertEquals(14, fragment.tabLayout.getSelectedTabPosition());
        // Leaving after the end must not use the released player again; with the strict state
        // setting, that would throw.
        select(R.id.home);
    }

    @Test
    public void aPageErrorOffersTheStoreOrHome() throws Exception {
        StationFragment fragment = open(R.id.station);
        // Fakes a page-load failure; only the callback matters here, not the code or text passed.
        shadowOf(fragment.webView).getWebViewClient()
                .onReceivedError(fragment.webView, -2, "net::ERR", "file:///android_asset/stations/stations0.html");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Update Needed", shadowOf(dialog).getTitle());

        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.miderel.missalfornigeria",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // The same dialog stays usable: with only a browser available, the positive button falls
        // back to the web page.
        Apps.onlyBrowser(activity.getApplication());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("https://play.google.com/store/apps/details?id=com.miderel.missalfornigeria",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // The negative button starts the main screen afresh and finishes this one.
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(mainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
