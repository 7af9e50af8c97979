/*
 * Passes a fetched Facebook profile, with the login helper's current Facebook token, to
 * LoginActivity's login fragment for the backend Facebook login.
 */
package app.auth;

import app.redeem.BaseActivity;

import com.jalrabex.api.FacebookApi;
import com.jalrabex.ui.login.LoginActivity;

import retrofit2.Response;

public class LoginProfileCallback extends BaseActivity.ActivityCallback<FacebookApi.Profile> {

    public final LoginActivity activity;

    public LoginProfileCallback(LoginActivity activity, BaseActivity.RetryAction action) {
        // ActivityCallback is an inner class of BaseActivity, so the activity is the enclosing
        // instance for the super call.
        activity.super(action);
        this.activity = activity;
    }

    @Override
    public void onNoConnection() {

    }

    @Override
    public void onSuccessfulResponse(Response<FacebookApi.Profile> response) {
        // Without an attached login fragment the profile is dropped.
        if (LoginActivity.getLoginFragment(activity) != null) {
            LoginActivity.getLoginFragment(activity).loginWithFacebook(LoginActivity.getLoginHelper(activity).getCurrentToken().getToken(), response.body());
        }
    }

    @Override
    public void onUnknownFailure(Throwable t) {

    }

    @Override
    public void onValidationErrorResponse(Response<FacebookApi.Profile> response) {

    }
}
