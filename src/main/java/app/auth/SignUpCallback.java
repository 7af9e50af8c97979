/*
 * Handles the response to a sign-up request from SignUpFragment. It keeps both the sign-up and
 * login requests, so success can log the new user straight in and an error can offer a retry of
 * the same sign-up.
 */
package app.auth;

import app.core2.AppServices;
import app.core2.Logger2;
import app.redeem.BaseActivity;
import app.redeem.RedeemFragment;

import com.jalrabex.App;
import com.jalrabex.jalrabex.R;
import com.jalrabex.model.ApiResponseWithToken;
import com.jalrabex.model.LoginRequest;
import com.jalrabex.model.SignUpRequest;

import java.net.HttpURLConnection;

import retrofit2.Response;

/**
* Callback for handling the response of a Sign-Up request.
*/
public class SignUpCallback extends RedeemFragment.RequestCallbackHandler<ApiResponseWithToken> {

    public final SignUpFragment fragment;
    public final LoginRequest loginRequest;
    public final SignUpRequest signUpRequest;

    public SignUpCallback(SignUpFragment fragment, BaseActivity.RetryAction action, final LoginRequest loginRequest, final SignUpRequest signUpRequest) {
        // RequestCallbackHandler is an inner class of RedeemFragment, so the fragment is the
        // enclosing instance.
        fragment.super(action);
        this.fragment = fragment;
        this.loginRequest = loginRequest;
        this.signUpRequest = signUpRequest;
    }

    @Override
    public void onSuccessfulResponse(Response<ApiResponseWithToken> response) {
        // Both handlers hide the progress indicator first, so it is off on every outcome below.
        fragment.hideActivityProgress();
        Logger2.logInfo(fragment.getLogTag(), "Signup successful!");
        App.instance.saveTokens(response.body());
        // Tokens from the sign-up response are saved before login runs with the kept LoginRequest;
        // registration is marked afterwards, only while a context exists.
        fragment.login(loginRequest);
        if (fragment.getContext() != null) {
            AppServices.markRegistration(fragment.getContext());
        }
    }

    @Override
    public void onValidationErrorResponse(Response<ApiResponseWithToken> response) {
        fragment.hideActivityProgress();
        if (response.code() == HttpURLConnection.HTTP_CONFLICT) {
            // User already is registered
            fragment.notifyPair(R.string.dialog_email_exists_title, R.string.dialog_email_exists_body);
        } else {
            // Other errors are logged and passed to the activity's handler, whose retry repeats
            // signUp with the same two requests.
            Logger2.logResponse(response);
            if (fragment.getBaseActivity() != null) {
                fragment.getBaseActivity().handleResponseError(
                        response,
                        () -> fragment.signUp(signUpRequest, loginRequest));
            }
        }
    }
}
