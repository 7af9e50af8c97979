/*
 * Handles a Facebook profile fetch for the splash activity. On success the terms fragment, if
 * present, logs in with the login helper's current token, since this callback keeps no token. No
 * connection shows a dialog whose retry calls onLoginRequested. Validation errors are logged, and
 * unknown failures are reported to Crashlytics.
 */
package app.ui.splash;

import app.core2.Logger2;

import com.jalrabex.api.FacebookApi;
import com.jalrabex.api.RequestCallback;
import com.jalrabex.ui.misc.SplashActivity;
import com.crashlytics.android.Crashlytics;

import retrofit2.Response;

public class ProfileLoadCallback implements RequestCallback.RequestCallbackContract<FacebookApi.Profile> {

    public final SplashActivity activity;

    public ProfileLoadCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoConnection() {
        activity.showNoInternetDialog(() -> activity.onLoginRequested());
    }

    @Override
    public void onSuccessfulResponse(Response<FacebookApi.Profile> response) {
        if (SplashActivity.getTermsFragment(activity) != null) {
            SplashActivity.getTermsFragment(activity).loginWithFacebook(SplashActivity.getLoginHelper(activity).getCurrentToken().getToken(), response.body());
        }
    }

    @Override
    public void onUnknownFailure(Throwable t) {
        Crashlytics.logException(t);
    }

    @Override
    public void onValidationErrorResponse(Response<FacebookApi.Profile> response) {
        Logger2.logResponse(response);
    }
}
