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
        // myPos is advanced before the bound check, so after the last station it is left at
        // 15.
        int index = stationFragment.myPos + 1;
        stationFragment.myPos = index;
        // Indexes up to 14 move to the next tab through its parent layout. A tab with no parent is
        // rejected.
        if (index <= 14) {
            TabLayout tabLayout = stationFragment.tabLayout;
            TabLayout.Tab tab = tabLayout.getTabAt(index);
            TabLayout parent = tab.parent;
            if (parent == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            parent.selectTab(tab);
            return;
        }
        // The released player is replaced, so a later tab or leaving the screen uses a fresh one.
        MediaPlayer mediaPlayer2 = stationFragment.mediaPlayer;
        mediaPlayer2.stop();
        mediaPlayer2.release();
        stationFragment.mediaPlayer = new MediaPlayer();
    }
}
