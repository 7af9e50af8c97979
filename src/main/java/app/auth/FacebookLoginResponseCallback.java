/*
 * Handles the backend's answer to a Facebook-token login sent by LoginFragment.loginWithFacebook.
 * It keeps the Facebook token and profile, so it can either open sign-up prefilled with them or
 * rebuild the same request on retry.
 */
package app.auth;

import android.content.Intent;

import app.core2.Logger2;
import app.redeem.BaseActivity;
import app.redeem.RedeemFragment;

import com.jalrabex.api.FacebookApi;
import com.jalrabex.model.ApiResponseWithToken;
import com.jalrabex.ui.login.SignUpActivity;

import retrofit2.Response;

public class FacebookLoginResponseCallback extends RedeemFragment.RequestCallbackHandler<ApiResponseWithToken> {

    public final LoginFragment fragment;
    public final String facebookToken;
    public final FacebookApi.Profile profile;

    public FacebookLoginResponseCallback(LoginFragment fragment, BaseActivity.RetryAction action, String facebookToken, FacebookApi.Profile profile) {
        // RequestCallbackHandler is an inner class of RedeemFragment, so the fragment is the
        // enclosing instance for the super call.
        fragment.super(action);
        this.fragment = fragment;
        this.facebookToken = facebookToken;
        this.profile = profile;
    }

    @Override
    public void onSuccessfulResponse(Response<ApiResponseWithToken> response) {
        Logger2.logInfo(fragment.getLogTag(), "Login successful!");
        // HTTP 202 opens SignUpActivity with token, name and email as extras under request code 1,
        // which LoginFragment.onActivityResult matches after a RESULT_OK return; any other success
        // code completes the login with the body.
        if (response != null && response.code() == 202) {
            Intent signupIntent = new Intent(fragment.getActivity(), SignUpActivity.class);
            signupIntent.putExtra("EXTRA_FACEBOOK_SESSION_TOKEN", facebookToken);
            signupIntent.putExtra("EXTRA_FACEBOOK_NAME", profile.getName());
            signupIntent.putExtra("EXTRA_FACEBOOK_EMAIL", profile.getEmail());
            fragment.startActivityForResult(signupIntent, 1, null);
        } else {
            LoginFragment.completeLogin(fragment, response.body());
        }
    }

    @Override
    public void onValidationErrorResponse(Response<ApiResponseWithToken> response) {
        Logger2.logResponse(response);
        fragment.hideActivityProgress();
        // HTTP 401 shows the yes/no unauthorized dialog; other errors go to the activity's handler
        // with a retry that repeats the Facebook login.
        if (response != null && response.code() == 401) {
            LoginFragment.showUnauthorizedDialog(fragment);
        } else {
            if (fragment.getBaseActivity() != null) {
                fragment.getBaseActivity().handleResponseError(
                        response,
                        () -> fragment.loginWithFacebook(facebookToken, profile));
            }
        }
    }
}
