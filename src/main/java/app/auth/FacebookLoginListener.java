/*
 * Listens to the Facebook SDK login for LoginActivity. Every outcome clears the activity's pending
 * Facebook login flag; on success it also requests the user's profile and hands the result to a
 * FacebookLoginCallback, which carries the SDK token on to LoginFragment.loginWithFacebook.
 */
package app.auth;

import app.core2.Logger2;
import app.login.listener.LoginListener;

import com.jalrabex.api.RequestCallback;
import com.jalrabex.ui.login.LoginActivity;
import com.sromku.simple.fb.Permission;

import java.util.List;

public class FacebookLoginListener implements LoginListener {

    public final LoginActivity activity;

    public FacebookLoginListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onException(Throwable throwable) {
        Logger2.logErrorWithThrowable(LoginActivity.TAG, "OnLoginListener.onException", throwable);
        LoginActivity.setFacebookLoginPending(activity, false);
    }

    @Override
    public void onMessage(String message) {
        Logger2.logError(LoginActivity.TAG, "OnLoginListener.onFail");
        LoginActivity.setFacebookLoginPending(activity, false);
    }

    @Override
    public void onSuccess(String token, List<Permission> list, List<Permission> list2) {
        Logger2.logDebug(LoginActivity.TAG, ("OnLoginListener.onLogin"));
        LoginActivity.setFacebookLoginPending(activity, false);
        // The profile request uses the login helper's current token, while the token passed to
        // this method travels inside the callback; no retry action is given.
        activity.facebookApi.getProfile(LoginActivity.getLoginHelper(activity).getCurrentToken().getToken())
                .enqueue(new RequestCallback<>(new FacebookLoginCallback(this, null, token)));
    }
}
