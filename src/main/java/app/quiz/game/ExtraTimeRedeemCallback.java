/*
 * Handles the server's reply to the fifty-fifty redemption on an extra question, which
 * GameFragment.redeemExtraTime sends. On success it updates the diamond count, rewrites the
 * shuffled answer texts from the response and refreshes the jokers. On failure it gives the joker
 * buttons back and offers a retry that repeats the same request.
 */
package app.quiz.game;

import app.redeem.BaseActivity;

import com.jalrabex.App;
import com.jalrabex.api.RequestCallback;
import com.jalrabex.model.GameResponse;
import com.crashlytics.android.Crashlytics;

import retrofit2.Response;

public class ExtraTimeRedeemCallback implements RequestCallback.RequestCallbackContract<GameResponse> {
    public final GameFragment screen;
    public final String gameId;

    public ExtraTimeRedeemCallback(GameFragment screen, String gameId) {
        this.screen = screen;
        this.gameId = gameId;
    }

    @Override
    public void onNoConnection() {
        // Both buttons were disabled when the joker was tapped, so they are re-enabled before the
        // retry dialog.
        screen.binding.bt50Joker.setEnabled(true);
        screen.binding.btTimeJoker.setEnabled(true);
        BaseActivity.RetryAction retryAction = () -> GameFragment.redeemExtraTime(screen, gameId);
        // Without an activity no dialog appears, but the buttons are already enabled for another
        // tap.
        if (screen.getBaseActivity() != null) {
            screen.getBaseActivity().showNoInternetDialog(retryAction);
        }
    }

    @Override
    public void onSuccessfulResponse(Response<GameResponse> response) {
        App.instance.setDiamondAmount(response.body().getMetaState().getDiamondAmount());
        screen.updateDiamonds(response.body().getMetaState().getDiamondAmount());

        GameResponse fixedResponse = response.body();
        // The response's answer texts are copied onto the existing entries by original index, so
        // the cards keep their shuffled order.
        screen.session.answerOrder.applyAnswerTexts(fixedResponse);

        screen.refreshAnswers();

        GameFragment.refreshJokers(screen);
        // Runs after refreshJokers so this joker ends deactivated whatever the availability check
        // decided.
        screen.binding.bt50Joker.deactivate();
    }

    @Override
    public void onUnknownFailure(Throwable t) {
        Crashlytics.logException(t);
        // A null response makes handleRedeemResponse show a generic error with this retry.
        GameFragment.onRedeemFailed(screen, null, "redeemFiftyFiftyJoker",
                () -> GameFragment.redeemExtraTime(screen, gameId));
    }

    @Override
    public void onValidationErrorResponse(Response<GameResponse> response) {
        screen.binding.bt50Joker.setEnabled(true);
        screen.binding.btTimeJoker.setEnabled(true);
        // The action name is "redeemFiftyFiftyJoker", so a 500 here reactivates the fifty-fifty
        // button without an error message.
        GameFragment.onRedeemFailed(screen, response, "redeemFiftyFiftyJoker",
                () -> GameFragment.redeemExtraTime(screen, gameId));
    }
}
