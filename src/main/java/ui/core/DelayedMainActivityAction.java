package ui.core;

import android.os.Handler;

import ui.dialog.starter.BoosterDialog;
import com.jalrabex.ui.MainActivity;

public class DelayedMainActivityAction implements BoosterDialog.BoosterListener {
    public final MainActivity activity;

    public DelayedMainActivityAction(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onDismissed() {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one. Registration is prompted 500 ms after dismissal.
        new Handler().postDelayed(() -> {
            MainActivity mainActivity = this.activity;
            MainActivity.promptRegistration(mainActivity, MainActivity.getGameId2(mainActivity));
        }, 500L);
    }
}
