/*
 * Receives the Facebook profile fetched after the Facebook SDK login succeeds and passes it, with
 * the SDK token, to the login fragment's backend login. Each failure path only clears
 * LoginActivity's pending Facebook login flag.
 */
package app.auth;

import app.redeem.BaseActivity;

import com.jalrabex.api.FacebookApi;
import com.jalrabex.ui.login.LoginActivity;

import retrofit2.Response;

public class FacebookLoginCallback extends BaseActivity.ActivityCallback<FacebookApi.Profile>{

    public final FacebookLoginListener listener;
    public final String token;

    public FacebookLoginCallback(FacebookLoginListener listener, BaseActivity.RetryAction retryAction, String token) {
        // ActivityCallback is an inner class of BaseActivity, so the listener's activity is
        // supplied as the enclosing instance for the super call.
        listener.activity.super(retryAction);
        this.listener = listener;
        this.token = token;
    }

    @Override
    public void onNoConnection() {
        LoginActivity.setFacebookLoginPending(listener.activity, false);
    }

    @Override
    public void onSuccessfulResponse(Response<FacebookApi.Profile> response) {
        // Without an attached login fragment the fetched profile is dropped.
        if (LoginActivity.getLoginFragment(listener.activity) != null) {
            LoginActivity.getLoginFragment(listener.activity).loginWithFacebook(token, response.body());
        }
    }

    @Override
    public void onUnknownFailure(Throwable t) {
        LoginActivity.setFacebookLoginPending(listener.activity, false);
    }

    @Override
    public void onValidationErrorResponse(Response<FacebookApi.Profile> response) {
        LoginActivity.setFacebookLoginPending(listener.activity, false);
    }
}
