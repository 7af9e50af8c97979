/*
 * Handles the login request a SignUpFragment sends with its LoginRequest. Success stores the token
 * and marks registration, then hands back to the fragment through SignUpFragment.retry; errors
 * offer a retry that resends the same request.
 */
package app.auth;

import app.core2.AppServices;
import app.core2.Logger2;
import app.redeem.BaseActivity;
import app.redeem.RedeemFragment;

import com.jalrabex.model.ApiResponseWithToken;
import com.jalrabex.model.LoginRequest;

import retrofit2.Response;

public class LoginRequestCallback extends RedeemFragment.RequestCallbackHandler<ApiResponseWithToken> {


    public final SignUpFragment fragment;
    public final LoginRequest loginRequest;

    public LoginRequestCallback(SignUpFragment fragment, BaseActivity.RetryAction action, LoginRequest loginRequest) {
        // RequestCallbackHandler is an inner class of RedeemFragment, so the fragment is the
        // enclosing instance.
        fragment.super(action);
        this.fragment = fragment;
        this.loginRequest = loginRequest;
    }

    @Override
    public void onSuccessfulResponse(Response<ApiResponseWithToken> response) {
        Logger2.logInfo(fragment.getLogTag(), "Login successful!");
        fragment.storeToken(response.body());
        if (fragment.getContext() != null) {
            AppServices.markRegistration(fragment.getContext());
        }
        // The token and registration mark are kept even if the fragment has detached; only the UI
        // steps after this check need an activity.
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.hideActivityProgress();
        SignUpFragment.retry(fragment);
    }

    @Override
    public void onValidationErrorResponse(Response<ApiResponseWithToken> response) {
        Logger2.logResponse(response);
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.hideActivityProgress();
        if (fragment.getBaseActivity() != null) {
            fragment.getBaseActivity().handleResponseError(
                    response,
                    () -> fragment.login(loginRequest));
        }
    }
}
