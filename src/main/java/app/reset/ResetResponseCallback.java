/*
 * Handles the response to a reset request for ResetPasswordActivity. Success dismisses the
 * progress and shows the reset info dialog. A validation error goes to the activity's
 * handleResponseError, with a retry that sends the request again through sendResetRequestFor.
 */
package app.reset;

import app.redeem.BaseActivity;

import com.jalrabex.ui.reset.ResetPasswordActivity;

import retrofit2.Response;

public class ResetResponseCallback extends BaseActivity.ActivityCallback<Void> {
    public final ResetPasswordActivity activity;

    public ResetResponseCallback(ResetPasswordActivity activity, BaseActivity.RetryAction retryAction) {
        // The qualified superclass call is needed because ActivityCallback is an inner class of
        // BaseActivity and takes this activity as its enclosing instance.
        activity.super(retryAction);
        this.activity = activity;
    }

    @Override
    public void onSuccessfulResponse(Response<Void> response) {
        activity.dismissProgress();
        ResetPasswordActivity.showResetInfoDialogFor(activity);
    }

    @Override
    public void onValidationErrorResponse(Response<Void> response) {
        activity.handleResponseError(response, () -> ResetPasswordActivity.sendResetRequestFor(activity));
    }
}
