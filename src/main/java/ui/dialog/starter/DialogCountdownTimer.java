/*
 * Writes a mm:ss countdown into the starter pack dialog's tvPurchaseDescription on every tick, and
 * 00:00 when the timer finishes.
 */
package ui.dialog.starter;

import android.os.CountDownTimer;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DialogCountdownTimer extends CountDownTimer {

    public final StarterPackDialog dialog;

    public DialogCountdownTimer(StarterPackDialog dialog, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.dialog = dialog;
    }

    @Override
    public void onFinish() {
        StarterPackDialog.getBinding(dialog).tvPurchaseDescription.setText("00:00");
    }
    @Override
    public void onTick(long millisUntilFinished) {
        // For 95000 ms left, minutes are 1 and seconds are 95 % 60 = 35, which gives "01:35".
        // Minutes wrap above an hour.
        StarterPackDialog.getBinding(dialog).tvPurchaseDescription.setText(String.format(Locale.getDefault(), "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60));
    }

}
