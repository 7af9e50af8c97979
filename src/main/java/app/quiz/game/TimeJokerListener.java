/*
 * Reacts to taps on the time joker button. A usable tap disables both jokers and lets GameFragment
 * send the time redemption, while taps on a used or disabled joker only show a message.
 */
package app.quiz.game;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.jalrabex.jalrabex.R;
import com.jalrabex.common.ui.joker.JokerButton;

public class TimeJokerListener implements JokerButton.JokerListener {
    public final GameFragment screen;

    public TimeJokerListener(GameFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onUse() {
        // Both jokers stay disabled so neither can start another request while this one runs.
        screen.binding.bt50Joker.setEnabled(false);
        screen.binding.btTimeJoker.setEnabled(false);
        GameFragment.onTimeJokerUsed(screen);
    }

    @Override
    public void onUsedTap() {
        GameFragment.showNoJokerDialog(screen);
    }

    @Override
    public void onDisabledTap() {
        // Shows the same no-diamonds dialog as the fifty-fifty joker; OK only closes it.
        Context context = screen.getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.game_no_diamonds_dialog_title);
        builder.setMessage(R.string.game_no_diamonds_dialog_text);
        builder.setPositiveButton(android.R.string.ok, null);
        builder.show();
    }
}
