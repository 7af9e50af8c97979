/*
 * Finishes the automatic login attempt made by LoginActivity. A successful response stores the
 * returned tokens and user in the App instance before opening the main screen; every failure path
 * instead flags auto-login as failed and falls back to the login fragment, where the user can sign
 * in by hand.
 */
package app.auth;

import app.core2.Logger2;

import com.jalrabex.App;
import com.jalrabex.api.RequestCallback;
import com.jalrabex.model.ApiResponseWithToken;
import com.jalrabex.ui.login.LoginActivity;
import com.crashlytics.android.Crashlytics;

import retrofit2.Response;

public class AutoLoginCallback implements RequestCallback.RequestCallbackContract<ApiResponseWithToken> {

    public final LoginActivity activity;

    public AutoLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoConnection() {
        LoginActivity.setAutoLoginFailed(activity, true);
        LoginActivity.openLoginFragment(activity);
    }

    @Override
    public void onSuccessfulResponse(Response<ApiResponseWithToken> response) {
        Logger2.logInfo(LoginActivity.TAG, "Auto-Login successful!");
        App.instance.saveTokens(response.body());
        App.instance.setUser(response.body().getUser());
        activity.showMainActivity();
    }

    @Override
    public void onUnknownFailure(Throwable t) {
        // Only unexpected failures go to Crashlytics; validation errors are logged together with
        // their response instead.
        Crashlytics.logException(t);
        LoginActivity.setAutoLoginFailed(activity, true);
        LoginActivity.openLoginFragment(activity);
    }

    @Override
    public void onValidationErrorResponse(Response<ApiResponseWithToken> response) {
        Logger2.logErrorWithResponse(LoginActivity.TAG, "Auto-Login", response);
        LoginActivity.setAutoLoginFailed(activity, true);
        LoginActivity.openLoginFragment(activity);
    }
}
