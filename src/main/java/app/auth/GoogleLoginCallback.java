/*
 * Handles the answer to a Google sign-in sent from the splash screen, in the same way as the
 * Facebook profile login. A 202 status opens SignUpActivity prefilled with the account's display
 * name and email, and other successes save the token and navigate. Errors hide the progress and
 * either show the unauthorized dialog for 401 or go to the base activity with a retry of
 * loginWithGoogle for the same account.
 */
package app.auth;

import android.content.Intent;

import app.core2.Logger2;
import app.redeem.BaseActivity;
import app.redeem.RedeemFragment;

import com.jalrabex.model.ApiResponseWithToken;
import com.jalrabex.ui.login.SignUpActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import retrofit2.Response;

public class GoogleLoginCallback extends RedeemFragment.RequestCallbackHandler<ApiResponseWithToken> {
  public final SplashFragment fragment;
  public final GoogleSignInAccount account;

  public GoogleLoginCallback(SplashFragment fragment, BaseActivity.RetryAction retryAction, GoogleSignInAccount account) {
    fragment.super(retryAction);
    this.fragment = fragment;
    this.account = account;
  }

  @Override public void onSuccessfulResponse(Response<ApiResponseWithToken> response) {
    Logger2.logInfo(fragment.getLogTag(), "Login successful!");
    if (response.code() == 202) {
      Intent intent = new Intent(fragment.getActivity(), SignUpActivity.class);
      // The name and email use the same extra keys as the Facebook path, but no session token is
      // added.
      intent.putExtra("EXTRA_FACEBOOK_NAME", account.getDisplayName());
      intent.putExtra("EXTRA_FACEBOOK_EMAIL", account.getEmail());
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
        fragment.getBaseActivity().handleResponseError(response, () -> fragment.loginWithGoogle(account));
      }
    }
  }
}
