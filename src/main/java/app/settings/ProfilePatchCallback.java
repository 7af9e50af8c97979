/*
 * Handles the response to saving the notification settings. Both paths return at once when the
 * fragment has no activity. Success hides progress and finishes the host activity. A validation
 * error passes the response to the base activity, with a retry that sends the stored patch again.
 */
package app.settings;

import app.redeem.BaseActivity;
import app.redeem.RedeemFragment;

import com.jalrabex.model.User;

import retrofit2.Response;

/**
 * Handler of response of settings saving request.
 */
public class ProfilePatchCallback extends RedeemFragment.RequestCallbackHandler<User> {
    public final ProfileFragment fragment;
    /**
     * Kept so the error retry can resend the same patch.
     */
    public final User.PatchUser patch;

    public ProfilePatchCallback(ProfileFragment fragment, BaseActivity.RetryAction retryAction, User.PatchUser patch) {
        fragment.super(retryAction);
        this.fragment = fragment;
        this.patch = patch;
    }

    @Override
    public void onSuccessfulResponse(Response<User> r) {
        // Guards the finish() call below, which would otherwise use a null activity.
        if (fragment.getActivity() == null) return;
        fragment.hideActivityProgress();
        fragment.getActivity().finish();
    }

    @Override
    public void onValidationErrorResponse(Response<User> response) {
        if (fragment.getActivity() == null) return;
        fragment.hideActivityProgress();
        final RedeemFragment baseFragment = fragment;
        final BaseActivity.RetryAction retryAction = () -> ProfileFragment.submitPatch(fragment, patch);
        if (baseFragment.getBaseActivity() != null) {
            baseFragment.getBaseActivity().handleResponseError(response, retryAction);
        }
    }
}
