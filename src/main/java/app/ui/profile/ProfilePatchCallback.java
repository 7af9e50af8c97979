/*
 * Handles the reply to a nickname patch sent by ProfileFragment.updateProfile. On success the
 * returned user is stored app-wide and the hosting activity is closed. On a validation error
 * progress is hidden, and the base activity's error handler gets a retry that re-sends the same
 * patch.
 */
package app.ui.profile;

import com.jalrabex.App;
import com.jalrabex.model.User;

import app.redeem.BaseActivity;
import app.redeem.RedeemFragment;

import retrofit2.Response;

public class ProfilePatchCallback extends RedeemFragment.RequestCallbackHandler<User> {

    public final ProfileFragment fragment;
    public final User.PatchUser patchUser;

    public ProfilePatchCallback(ProfileFragment profileFragment, BaseActivity.RetryAction retryCallback, User.PatchUser patch) {
        profileFragment.super(retryCallback);
        fragment = profileFragment;
        patchUser = patch;
    }

    @Override
    public void onSuccessfulResponse(Response<User> response) {
        // The user is stored app-wide even when the fragment has already lost its activity; only
        // the UI steps below are skipped.
        App.instance.setUser(response.body());

        if (fragment.getActivity() != null) {
            fragment.hideActivityProgress();
            fragment.getActivity().finish();
        }
    }

    @Override
    public void onValidationErrorResponse(Response<User> response) {

        if (fragment.getActivity() != null) {
            fragment.hideActivityProgress();
            BaseActivity.RetryAction retryAction = () -> fragment.updateProfile(patchUser);
            if (fragment.getBaseActivity() != null) {
                fragment.getBaseActivity().handleResponseError(response, retryAction);
            }
        }
    }
}
