/*
 * Handles the answer to the Facebook login sent from the sign-up form. On success the token and
 * user are stored, progress is hidden, the registration is marked and the host activity finishes
 * with RESULT_OK. On a validation error the base activity shows the error and may resend the same
 * LoginFbRequest.
 */
package app.auth;

import android.app.Activity;

import app.core2.AppServices;
import app.core2.Logger2;
import app.redeem.BaseActivity;
import app.redeem.RedeemFragment;

import com.jalrabex.model.ApiResponseWithToken;
import com.jalrabex.model.LoginFbRequest;

import retrofit2.Response;

public class FacebookTokenLoginCallback extends RedeemFragment.RequestCallbackHandler<ApiResponseWithToken> {
  public final SignUpFragment fragment;
  public final LoginFbRequest request;

  public FacebookTokenLoginCallback(SignUpFragment fragment, BaseActivity.RetryAction retryAction, LoginFbRequest request) {
    fragment.super(retryAction);
    this.fragment = fragment;
    this.request = request;
  }

  @Override public void onSuccessfulResponse(Response<ApiResponseWithToken> response) {
    Logger2.logInfo(fragment.getLogTag(), "Login successful!");
    fragment.storeToken(response.body());
    fragment.hideActivityProgress();
    // Context and activity are checked separately because the fragment may be detached when the
    // answer arrives; the token is stored either way.
    if (fragment.getContext() != null) {
      AppServices.markRegistration(fragment.getContext());
    }
    if (fragment.getActivity() != null) {
      fragment.getActivity().setResult(Activity.RESULT_OK);
      fragment.getActivity().finish();
    }
  }

  @Override public void onValidationErrorResponse(Response<ApiResponseWithToken> response) {
    Logger2.logResponse(response);
    if (fragment.getBaseActivity() != null) {
      fragment.getBaseActivity().handleResponseError(response, () -> fragment.loginWithFacebook(request));
    }
  }
}
