package app.quiz.game;

import app.redeem.BaseActivity;

import com.jalrabex.App;
import com.jalrabex.api.RequestCallback;
import com.jalrabex.model.GameResponse;
import com.crashlytics.android.Crashlytics;

import retrofit2.Response;

/**
 * Callback for redeemTimeJoker and redeemTimeJokerExtra. On success the question on screen gets
 * the game state's extraTimePerQuestionMs more; failures are reported as "redeemExtraTimeJoker",
 * so a 500 reactivates the time joker.
 */
public class TimeJokerRedeemCallback implements RequestCallback.RequestCallbackContract<GameResponse> {
    public final GameFragment screen;

    public TimeJokerRedeemCallback(GameFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onNoConnection() {
        screen.binding.bt50Joker.setEnabled(true);
        screen.binding.btTimeJoker.setEnabled(true);
        BaseActivity.RetryAction retryAction = screen::onJokerActionDone;
        if (screen.getBaseActivity() != null) {
            screen.getBaseActivity().showNoInternetDialog(retryAction);
        }
    }

    @Override
    public void onSuccessfulResponse(Response<GameResponse> response) {
        // The server's diamond count updates both the app-wide value and the header.
        App.instance.setDiamondAmount(response.body().getMetaState().getDiamondAmount());
        screen.updateDiamonds(response.body().getMetaState().getDiamondAmount());

        GameFragment.refreshJokers(screen);
        screen.binding.btTimeJoker.deactivate();

        // The header's bar starts again on the next tick, over the longer time.
        screen.binding.soloGameQuestionHeaderView.timerStarted = false;
        screen.viewModel.addExtraTime(response.body().getGameState().getExtraTimePerQuestionMs());
    }

    @Override
    public void onUnknownFailure(Throwable t) {
        Crashlytics.logException(t);
        GameFragment.onRedeemFailed(screen, null, "redeemExtraTimeJoker", screen::onJokerActionDone);
    }

    @Override
    public void onValidationErrorResponse(Response<GameResponse> response) {
        GameFragment.onRedeemFailed(screen, response, "redeemExtraTimeJoker", screen::onJokerActionDone);
    }
}
