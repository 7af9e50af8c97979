/*
 * Receives the Facebook profile fetched after login. When the splash activity's terms fragment
 * exists, it calls loginWithFacebook with the access token kept from FacebookLoginListener and the
 * profile body. No-connection and validation errors are ignored, and unknown failures only go to
 * Crashlytics, so none of these paths retries.
 */
package app.ui.splash;

import com.jalrabex.api.FacebookApi;
import com.jalrabex.api.RequestCallback;
import com.jalrabex.ui.misc.SplashActivity;
import com.crashlytics.android.Crashlytics;

import retrofit2.Response;

public class LoginProfileCallback implements RequestCallback.RequestCallbackContract<FacebookApi.Profile> {

    public final FacebookLoginListener loginListener;
    public final String accessToken;

    public LoginProfileCallback(FacebookLoginListener loginListener, String accessToken) {
        this.loginListener = loginListener;
        this.accessToken = accessToken;
    }

    @Override
    public void onNoConnection() {

    }

    @Override
    public void onSuccessfulResponse(final Response<FacebookApi.Profile> response) {
        // getTermsFragment is called twice; the null check guards the first result only.
        if (SplashActivity.getTermsFragment(loginListener.activity) != null) {
            SplashActivity.getTermsFragment(loginListener.activity).loginWithFacebook(accessToken, response.body());
        }
    }

    @Override
    public void onValidationErrorResponse(Response<FacebookApi.Profile> response) {
    }

    @Override
    public void onUnknownFailure(Throwable t) {
        Crashlytics.logException(t);
    }
}
