package ui.core;

import android.os.Handler;

import ui.dialog.starter.BoosterDialog;
import com.jalrabex.ui.MainActivity;

public class DelayedMainActivityAction implements BoosterDialog.BoosterListener {
    public final MainActivity activity;

    public DelayedMainActivityAction(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Booster dialog's video option: plays a rewarded video that unlocks the pending game.
     */
    public void showVideo() {
        MainActivity.showRewardedVideo(activity, MainActivity.getTournamentGameId(activity));
    }

    public void onDismissed() {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one. The rewarded video starts 500 ms after dismissal.
        new Handler().postDelayed(() -> {
            MainActivity.showRewardedVideo(activity, MainActivity.getTournamentGameId(activity));
        }, 500L);
    }
}
