/*
 * Reacts to taps on the fifty-fifty joker button. A usable tap disables both jokers and starts the
 * matching redemption request, while taps on a used or disabled joker only explain why nothing
 * happens.
 */
package app.quiz.game;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.jalrabex.jalrabex.R;
import com.jalrabex.common.ui.joker.JokerButton;

public class FiftyFiftyJokerListener implements JokerButton.JokerListener {
    public final GameFragment screen;

    public FiftyFiftyJokerListener(GameFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onUse() {
        // Both buttons stay disabled until a redeem callback or handleRedeemResponse re-enables
        // them.
        screen.binding.bt50Joker.setEnabled(false);
        screen.binding.btTimeJoker.setEnabled(false);

        // Extra questions use the request without an answer index.
        if (screen.session.lastResponse.getQuestion().isExtraQuestion()) {
            GameFragment.redeemExtraTime(screen, screen.gameId);
        } else {
            GameFragment.redeemFiftyFifty(screen, screen.gameId, screen.answerIndex);
        }
    }

    @Override
    public void onUsedTap() {
        GameFragment.showNoJokerDialog(screen);
    }

    @Override
    public void onDisabledTap() {
        Context context = screen.getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.game_no_diamonds_dialog_title);
        builder.setMessage(R.string.game_no_diamonds_dialog_text);
        builder.setPositiveButton(android.R.string.ok, null);
        builder.show();
    }
}
