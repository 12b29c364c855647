/*
 * Runs one of three delayed actions chosen by kind, which is fixed at construction and read each
 * time run is called. The target is cast only inside run, so a target that does not match its kind
 * fails with ClassCastException when the task runs, not when it is posted.
 */
package app.handlers;

import com.miderel.missalfornigeria.groupChatActivity;
import com.miderel.missalfornigeria.mainActivity;

/**
 * Work posted to run a little later; kind decides the target's type. 0: StationFragment, plays
 * the current station's audio when audio is on and the station screen is still shown.
 * 1: groupChatActivity, a back press counts as the first one again. 2: mainActivity, loads a new
 * interstitial when none is ready.
 */
public final class DelayedLoadTask implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedLoadTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                StationFragment fragment = (StationFragment) target;
                // The isResumed check makes a task that fires after the fragment was paused do
                // nothing.
                if (fragment.playAudioNow && fragment.isResumed()) {
                    fragment.playAudio();
                }
                break;
            case 1:
                ((groupChatActivity) target).backPressedOnce = false;
                break;
            // Any kind other than 0 and 1 lands here, not just 2.
            default:
                mainActivity activity = (mainActivity) target;
                if (activity.interstitialAd == null || !activity.interstitialAd.isLoaded()) {
                    activity.loadInterstitial();
                }
                break;
        }
    }
}
