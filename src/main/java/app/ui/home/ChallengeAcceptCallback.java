package app.ui.home;

import app.redeem.BaseActivity;
import app.redeem.RedeemFragment;

import com.jalrabex.model.ChallengeResponse;
import com.jalrabex.model.PublicUser;

import retrofit2.Response;

/**
 * On success this starts the challenge game with the opponent and stake; on error it offers to
 * retry the same accept.
 */
public class ChallengeAcceptCallback extends RedeemFragment.RequestCallbackHandler<ChallengeResponse> {

    public final PublicUser user;
    public final long coins;
    public final String challengeId;
    public final HomeFragment fragment;

    public ChallengeAcceptCallback(HomeFragment fragment, BaseActivity.RetryAction retry, PublicUser user, long coins, String challengeId) {

        fragment.super(retry);
        this.fragment = fragment;
        this.user = user;
        this.coins = coins;
        this.challengeId = challengeId;
    }

    @Override
    public void onSuccessfulResponse(Response<ChallengeResponse> response) {

        // if activity is null then this got called after the fragment has been destroyed
        // for example when navigating away
        if (fragment.getActivity() == null) {
            return;
        }

        // start the game
        if (response.body().getGameState().isPlayable() && HomeFragment.getNavigator(fragment) != null) {
            // The long stake is cast to int, so amounts above Integer.MAX_VALUE wrap around.
            HomeFragment.getNavigator(fragment).startGame(response.body().getGameState().getGameId(), true, user, (int) coins, null);
        }
    }

    @Override
    public void onValidationErrorResponse(Response<ChallengeResponse> response) {

        // if activity is null then this got called after the fragment has been destroyed
        // for example when navigating away
        if (fragment.getActivity() == null) {
            return;
        }

        // The retry re-sends the accept with the same id, user and coins.
        BaseActivity.RetryAction retry = () -> fragment.acceptChallenge(challengeId, user, coins);
        if (fragment.getBaseActivity() != null) {
            fragment.getBaseActivity().handleResponseError(response, retry);
        }
    }
}
