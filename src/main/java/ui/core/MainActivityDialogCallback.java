/*
 * Ad callback for the main activity. It shows progress while the ad is awaited, hides it
 * afterwards, and may unlock the stored game when the ad closes.
 */
package ui.core;

import app.ads.AdCallback;
import com.jalrabex.ui.MainActivity;

public class MainActivityDialogCallback extends AdCallback.DefaultAdCallback {
    public final MainActivity activity;
    public final String gameId;

    public MainActivityDialogCallback(MainActivity mainActivity, String str) {
        this.activity = mainActivity;
        this.gameId = str;
    }

    @Override
    public void onWaitStarted() {
        this.activity.showProgress2();
    }

    @Override
    public void onWaitFinished() {
        this.activity.dismissProgress();
    }

    @Override
    public void onClosed() {
        // The game is unlocked only if the inherited rewarded flag is set; closing without a
        // reward changes nothing.
        if (this.rewarded) {
            this.activity.unlockGame(this.gameId);
        }
    }
}
