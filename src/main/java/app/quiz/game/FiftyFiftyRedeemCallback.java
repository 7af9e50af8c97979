/*
 * Handles the server's reply to the fifty-fifty redemption on a normal question, which
 * GameFragment.redeemFiftyFifty sends. On success the diamonds, answer texts and joker states are
 * refreshed from the response. Failures restore the joker buttons and offer a retry with the same
 * game id and answer index.
 */
package app.quiz.game;

import app.redeem.BaseActivity;

import com.jalrabex.App;
import com.jalrabex.api.RequestCallback;
import com.jalrabex.model.GameResponse;
import com.crashlytics.android.Crashlytics;

import retrofit2.Response;

public class FiftyFiftyRedeemCallback implements RequestCallback.RequestCallbackContract<GameResponse> {
    public final GameFragment screen;
    public final String gameId;
    public final int answerIndex;

    public FiftyFiftyRedeemCallback(GameFragment screen, String gameId, int answerIndex) {
        this.screen = screen;
        this.gameId = gameId;
        this.answerIndex = answerIndex;
    }

    @Override
    public void onNoConnection() {
        screen.binding.bt50Joker.setEnabled(true);
        screen.binding.btTimeJoker.setEnabled(true);
        // The retry repeats the request with the same game id and answer index.
        BaseActivity.RetryAction retryAction = () -> GameFragment.redeemFiftyFifty(screen, gameId, answerIndex);
        if (screen.getBaseActivity() != null) {
            screen.getBaseActivity().showNoInternetDialog(retryAction);
        }
    }

    @Override
    public void onSuccessfulResponse(Response<GameResponse> response) {
        // Stores the server's diamond count app-wide first, then shows it in the header.
        App.instance.setDiamondAmount(response.body().getMetaState().getDiamondAmount());
        screen.updateDiamonds(response.body().getMetaState().getDiamondAmount());

        GameResponse fixedResponse = response.body();
        // Texts are applied by original index, so the cards keep their shuffled positions.
        screen.session.answerOrder.applyAnswerTexts(fixedResponse);

        screen.refreshAnswers();

        GameFragment.refreshJokers(screen);
        screen.binding.bt50Joker.deactivate();
    }

    @Override
    public void onUnknownFailure(Throwable t) {
        Crashlytics.logException(t);
        GameFragment.onRedeemFailed(screen, null, "redeemFiftyFiftyJoker",
                () -> GameFragment.redeemFiftyFifty(screen, gameId, answerIndex));
    }

    @Override
    public void onValidationErrorResponse(Response<GameResponse> response) {
        // Unlike the no-connection path, the buttons are re-enabled inside handleRedeemResponse; a
        // 500 reactivates the fifty-fifty button without an error message.
        GameFragment.onRedeemFailed(screen, response, "redeemFiftyFiftyJoker",
                () -> GameFragment.redeemFiftyFifty(screen, gameId, answerIndex));
    }
}
