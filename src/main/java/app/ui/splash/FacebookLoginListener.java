/*
 * Listens for the Facebook login result on the splash screen. Exceptions and messages are only
 * logged. On success it fetches the Facebook profile with the login helper's current token.
 * LoginProfileCallback receives the result and carries the access token given here.
 */
package app.ui.splash;

import app.core2.Logger2;

import app.login.listener.LoginListener;

import com.jalrabex.api.RequestCallback;
import com.jalrabex.ui.misc.SplashActivity;
import com.sromku.simple.fb.Permission;

import java.util.List;

public class FacebookLoginListener implements LoginListener {

    public final SplashActivity activity;

    public FacebookLoginListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onException(Throwable throwable) {
        Logger2.logErrorWithThrowable(SplashActivity.TAG, "OnLoginListener.onException", throwable);
    }

    @Override
    public void onMessage(String msg) {
        // The message text itself is not logged, only a fixed marker.
        Logger2.logError(SplashActivity.TAG, "OnLoginListener.onFail");
    }

    @Override
    public void onSuccess(final String accessToken, List<Permission> list, List<Permission> list2) {
        Logger2.logDebug(SplashActivity.TAG, "OnLoginListener.onLogin");
        // The request uses the login helper's current token, while the callback gets the
        // accessToken argument for the later login.
        activity.facebookApi.getProfile(SplashActivity.getLoginHelper(activity).getCurrentToken().getToken())
                .enqueue(new RequestCallback<>(new LoginProfileCallback(FacebookLoginListener.this, accessToken)));
    }
}
