/*
 * Handles the profile fetch started by ProfileFragment.loadProfile. On success it stores the user
 * in the fragment and app-wide, then binds it to the views. On an error it hides progress and
 * passes a retry that calls loadProfile again.
 */
package app.ui.profile;

import com.jalrabex.App;
import com.jalrabex.model.User;

import app.redeem.BaseActivity;
import app.redeem.RedeemFragment;

import retrofit2.Response;

public class UserFetchCallback extends RedeemFragment.RequestCallbackHandler<User> {

    public final ProfileFragment fragment;

    public UserFetchCallback(ProfileFragment profileFragment, BaseActivity.RetryAction retryCallback) {
        profileFragment.super(retryCallback);
        fragment = profileFragment;
    }

    @Override
    public void onSuccessfulResponse(Response<User> response) {

        fragment.hideActivityProgress();

        // bindUser reads fragment.user, so it must be assigned before that call.
        fragment.user = response.body();
        App.instance.setUser(fragment.user);
        fragment.bindUser();
    }

    @Override
    public void onValidationErrorResponse(Response<User> response) {
        fragment.hideActivityProgress();
        BaseActivity.RetryAction retryAction = () -> fragment.loadProfile();
        if (fragment.getBaseActivity() != null) {
            fragment.getBaseActivity().handleResponseError(response, retryAction);
        }
    }
}
