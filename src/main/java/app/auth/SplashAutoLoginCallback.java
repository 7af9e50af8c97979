/*
 * Handles the automatic login tried when the splash screen opens. Success saves the tokens and
 * user on App.instance and goes to the main screen. The three failure kinds each set checkedLogin
 * and show the login options instead, and only unknown failures are logged to Crashlytics.
 */
package app.auth;

import app.core2.Logger2;

import com.jalrabex.App;
import com.jalrabex.api.RequestCallback;
import com.jalrabex.model.ApiResponseWithToken;
import com.crashlytics.android.Crashlytics;

import retrofit2.Response;

public class SplashAutoLoginCallback implements RequestCallback.RequestCallbackContract<ApiResponseWithToken> {
  public final SplashFragment fragment;

  public SplashAutoLoginCallback(SplashFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onSuccessfulResponse(Response<ApiResponseWithToken> response) {
    Logger2.logInfo(fragment.getLogTag(), "Auto-Login successful!");
    App.instance.saveTokens(response.body());
    App.instance.setUser(response.body().getUser());
    fragment.goToMain();
  }

  @Override public void onValidationErrorResponse(Response<ApiResponseWithToken> response) {
    // A rejected stored login is handled like a missing connection: the user picks a login method
    // by hand.
    fragment.checkedLogin = true;
    fragment.showLoginOptions();
  }

  @Override public void onNoConnection() {
    fragment.checkedLogin = true;
    fragment.showLoginOptions();
  }

  @Override public void onUnknownFailure(Throwable throwable) {
    Crashlytics.logException(throwable);
    fragment.checkedLogin = true;
    fragment.showLoginOptions();
  }
}
