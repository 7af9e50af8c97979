/*
 * Handles the result of the email and password login started by LoginFragment.performLogin. Every
 * retry path calls LoginFragment.relogin, which rereads the current field values and sends a new
 * request.
 */
package app.auth;

import app.core2.Logger2;

import com.jalrabex.App;
import com.jalrabex.api.RequestCallback;
import com.jalrabex.model.ApiResponseWithToken;
import com.crashlytics.android.Crashlytics;

import retrofit2.Response;

public class LoginCallback implements RequestCallback.RequestCallbackContract<ApiResponseWithToken> {

    public final LoginFragment fragment;

    public LoginCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNoConnection() {
        if (fragment.getBaseActivity() != null) {
            fragment.getBaseActivity().showNoInternetDialog(() -> LoginFragment.relogin(fragment));
        }
    }

    @Override
    public void onSuccessfulResponse(Response<ApiResponseWithToken> response) {
        Logger2.logInfo(fragment.getLogTag(), "Login successful!");
        // completeLogin saves the session and navigates away before loadProfile is called.
        LoginFragment.completeLogin(fragment, response.body());
        App.instance.loadProfile();
    }

    @Override
    public void onUnknownFailure(Throwable t) {
        Crashlytics.logException(t);
        // Unexpected failures are reported, then shown through the fragment's generic error
        // display with no response.
        fragment.showResponseError(null, () -> LoginFragment.relogin(fragment));
    }

    @Override
    public void onValidationErrorResponse(Response<ApiResponseWithToken> response) {
        Logger2.logResponse(response);
        fragment.hideActivityProgress();
        // Codes 400, 401 and 422 are all treated as rejected credentials, so each leads to the
        // same yes/no dialog offering either a retry or sign-up.
        if (response != null && (response.code() == 401 || response.code() == 422 || response.code() == 400)) {
            LoginFragment.showUnauthorizedDialog(fragment);
        } else {
            if (fragment.getBaseActivity() != null) {
                fragment.getBaseActivity().handleResponseError(response, () -> LoginFragment.relogin(fragment));
            }
        }
    }
}
