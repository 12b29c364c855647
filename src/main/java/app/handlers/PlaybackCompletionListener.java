package app.handlers;

import android.media.MediaPlayer;

import com.google.android.material.tabs.TabLayout;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final StationFragment fragment;

    public PlaybackCompletionListener(StationFragment stationFragment) {
        this.fragment = stationFragment;
    }

    // Moves on to the next station's tab, or stops playback after the last one
    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        StationFragment stationFragment = this.fragment;
        // stationIndex is advanced before the bound check, so after the last station it is left at
        // 15.
        int index = stationFragment.stationIndex + 1;
        stationFragment.stationIndex = index;
        // Indexes up to 14 move to the next tab through its parent layout. A tab with no parent is
        // rejected.
        if (index <= 14) {
            TabLayout tabLayout = stationFragment.tabLayout;
            T2.g_2 tab = (index < 0 || index >= tabLayout.getTabCount()) ? null : (T2.g_2) tabLayout.y.get(index);
            TabLayout parent = tab.f;
            if (parent == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            parent.g(tab);
            return;
        }
        // Once released, the player must not be used again.
        MediaPlayer mediaPlayer2 = stationFragment.mediaPlayer;
        mediaPlayer2.stop();
        mediaPlayer2.release();
    }
}
