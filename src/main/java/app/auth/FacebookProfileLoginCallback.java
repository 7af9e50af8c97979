/*
 * Handles the server's answer to a Facebook login started from the splash screen. A 202 status
 * opens SignUpActivity with the Facebook session token, name and email, and any other success
 * saves the token through the fragment and navigates on. Validation errors first hide the
 * progress, then show the fragment's unauthorized dialog for 401, or hand the response to the base
 * activity with a retry that repeats loginWithFacebook with the same token and profile.
 */
package app.auth;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import app.core2.Logger2;
import app.redeem.BaseActivity;
import app.redeem.RedeemFragment;

import com.jalrabex.api.FacebookApi;
import com.jalrabex.model.ApiResponseWithToken;
import com.jalrabex.ui.login.SignUpActivity;

import retrofit2.Response;

public class FacebookProfileLoginCallback extends RedeemFragment.RequestCallbackHandler<ApiResponseWithToken> {
  public final SplashFragment fragment;
  public final String sessionToken;
  public final FacebookApi.Profile profile;

  public FacebookProfileLoginCallback(SplashFragment fragment, BaseActivity.RetryAction retryAction, String sessionToken, FacebookApi.Profile profile) {
    // RequestCallbackHandler is an inner class of RedeemFragment, so the fragment is given as its
    // enclosing instance along with the retry action.
    fragment.super(retryAction);
    this.fragment = fragment;
    this.sessionToken = sessionToken;
    this.profile = profile;
  }

  @Override public void onSuccessfulResponse(Response<ApiResponseWithToken> response) {
    Logger2.logInfo(fragment.getLogTag(), "Login successful!");
    FragmentActivity activity = fragment.getActivity();
    // Building the Intent needs a live activity; when the fragment is detached, or the status is
    // not 202, the body is saved as an ordinary login instead.
    if (activity != null && response != null && response.code() == 202) {
      Intent intent = new Intent(activity, SignUpActivity.class);
      intent.putExtra("EXTRA_FACEBOOK_SESSION_TOKEN", sessionToken);
      intent.putExtra("EXTRA_FACEBOOK_NAME", profile.getName());
      intent.putExtra("EXTRA_FACEBOOK_EMAIL", profile.getEmail());
      fragment.startActivityForResult(intent, 1001, null);
    } else {
      fragment.saveTokenAndNavigate(response.body());
    }
  }

  @Override public void onValidationErrorResponse(Response<ApiResponseWithToken> response) {
    fragment.hideActivityProgress();
    if (response.code() == 401) {
      SplashFragment.showUnauthorizedDialog(fragment);
    } else {
      Logger2.logResponse(response);
      if (fragment.getBaseActivity() != null) {
        fragment.getBaseActivity().handleResponseError(response, () -> fragment.loginWithFacebook(sessionToken, profile));
      }
    }
  }
}
