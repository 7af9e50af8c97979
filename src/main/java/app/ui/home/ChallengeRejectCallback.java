package app.ui.home;

import app.redeem.BaseActivity;
import app.redeem.RedeemFragment;

import com.jalrabex.model.ChallengeResponse;

import retrofit2.Response;

/**
 * Tracks the rejection on success; on error it offers to retry the rejection.
 */
public class ChallengeRejectCallback extends RedeemFragment.RequestCallbackHandler<ChallengeResponse> {

    public final HomeFragment fragment;
    public final String challengeId;

    public ChallengeRejectCallback(HomeFragment fragment, BaseActivity.RetryAction retry, String challengeId) {

        fragment.super(retry);
        this.fragment = fragment;
        this.challengeId = challengeId;
    }

    @Override
    public void onSuccessfulResponse(Response<ChallengeResponse> response) {

        // if activity is null then this got called after the fragment has been destroyed
        // for example when navigating away
        if (fragment.getActivity() == null) {
            return;
        }

        // track the rejection and hide the loading progress
        fragment.analytics.sendEvent("Quiz", "RejectedChallenge", null);
        // The list refresh after a decline is started by the bottom sheet, not by this callback.
        fragment.hideActivityProgress();
    }

    @Override
    public void onValidationErrorResponse(Response<ChallengeResponse> response) {

        // if activity is null then this got called after the fragment has been destroyed
        // for example when navigating away
        if (fragment.getActivity() == null) {
            return;
        }

        fragment.hideActivityProgress();
        // The retry re-sends the rejection with the same id and shows progress again.
        BaseActivity.RetryAction retry = () -> fragment.rejectChallenge(challengeId);
        if (fragment.getBaseActivity() != null) {
            fragment.getBaseActivity().handleResponseError(response, retry);
        }
    }
}
