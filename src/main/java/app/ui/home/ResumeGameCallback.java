package app.ui.home;

import app.redeem.BaseActivity;
import app.redeem.RedeemFragment;

import com.jalrabex.model.GameResponse;

import retrofit2.Response;

/**
 * Handles the cancel-game request sent when a running game is discarded. On success it stores the
 * returned game and reloads the home content.
 */
public class ResumeGameCallback extends RedeemFragment.RequestCallbackHandler<GameResponse> {

    public final String gameId;
    public final HomeFragment fragment;

    public ResumeGameCallback(HomeFragment fragment, BaseActivity.RetryAction retry, String gameId) {

        fragment.super(retry);
        this.fragment = fragment;
        this.gameId = gameId;
    }

    @Override
    public void onSuccessfulResponse(Response<GameResponse> response) {

        // if activity is null then this got called after the fragment has been destroyed
        // for example when navigating away
        if (fragment.getActivity() == null) {
            return;
        }

        // The returned game replaces the session's last response before the reloads run.
        fragment.gameState.lastResponse = response.body();

        fragment.analytics.sendEvent("Quiz", "RejectedChallenge", null);

        // hide loading progress and reload the home content
        fragment.hideActivityProgress();
        // If the server still reports a current game, the meta-state reload shows the running-game
        // dialog again.
        fragment.loadMetaState();
        HomeFragment.loadChallengesFor(fragment, false);
    }

    @Override
    public void onValidationErrorResponse(Response<GameResponse> response) {

        // if activity is null then this got called after the fragment has been destroyed
        // for example when navigating away
        if (fragment.getActivity() == null) {
            return;
        }

        fragment.hideActivityProgress();
        // The retry cancels the same game again.
        BaseActivity.RetryAction retry = () -> fragment.cancelGame(gameId);
        if (fragment.getBaseActivity() != null) {
            fragment.getBaseActivity().handleResponseError(response, retry);
        }
    }
}
