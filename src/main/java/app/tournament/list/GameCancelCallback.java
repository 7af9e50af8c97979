/*
 * Handles the server's reply to a game-cancel request sent by TournamentListFragment. Success
 * records the returned game, logs the rejection and reloads meta state; a validation error shows
 * the error with a retry that sends the cancel again.
 */
package app.tournament.list;

import app.redeem.BaseActivity;
import app.redeem.RedeemFragment;

import com.jalrabex.model.GameResponse;

import retrofit2.Response;

public class GameCancelCallback extends RedeemFragment.RequestCallbackHandler<GameResponse> {

    public final TournamentListFragment fragment;
    public final String gameId;

    public GameCancelCallback(TournamentListFragment fragment, BaseActivity.RetryAction retryAction, String gameId) {
        // Qualified superclass constructor call: RequestCallbackHandler is an inner class of
        // RedeemFragment, so the fragment supplies the enclosing instance.
        fragment.super(retryAction);
        this.fragment = fragment;
        this.gameId = gameId;
    }

    @Override
    public void onSuccessfulResponse(Response<GameResponse> response) {
        // A detached fragment has no activity, and the reply is then dropped without touching its
        // views.
        if (fragment.getActivity() == null) {
            return;
        }

        // keep the last game response
        fragment.gameState.lastResponse = response.body();

        fragment.analytics.sendEvent("Quiz", "RejectedChallenge", null);

        fragment.hideActivityProgress();
        fragment.observeMetaState();
    }

    @Override
    public void onValidationErrorResponse(Response<GameResponse> response) {
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.hideActivityProgress();

        fragment.showResponseError(response, () -> {
            fragment.cancelGame(gameId);
        });
    }

}
