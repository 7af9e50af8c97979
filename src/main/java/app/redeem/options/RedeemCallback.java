/*
 * Handles the result of the redeem-options request for one RedeemFragment. Every handler first
 * returns if the fragment has no activity, then stops the pull-to-refresh spinner that
 * loadRedeemOptions started. A successful response passes its body to showOptions. Validation
 * errors, lost connection and unknown failures each show an error through the base activity or the
 * fragment, with a retry that runs loadRedeemOptions again.
 */
package app.redeem.options;

import app.redeem.BaseActivity;
import app.core2.Logger2;

import com.jalrabex.api.RequestCallback;
import com.jalrabex.model.RedeemOptionResponse;
import com.crashlytics.android.Crashlytics;

import retrofit2.Response;

/**
 * Callback for loading the redeem options.
 */

public class RedeemCallback
        implements RequestCallback.RequestCallbackContract<RedeemOptionResponse> {

    public final RedeemFragment fragment;

    public RedeemCallback(RedeemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccessfulResponse(Response<RedeemOptionResponse> response) {
        // The request may finish after the fragment has detached, and touching its binding or
        // activity then would act on a screen that is gone.
        if (fragment.getActivity() == null) {
            return;
        }
        RedeemFragment.getBinding(fragment).swipeRefreshLayout.setRefreshing(false);
        RedeemFragment.showOptionsFrom(fragment, response.body());
    }

    @Override
    public void onValidationErrorResponse(Response<RedeemOptionResponse> response) {
        if (fragment.getActivity() == null) {
            return;
        }
        Logger2.logResponse(response);
        RedeemFragment.getBinding(fragment).swipeRefreshLayout.setRefreshing(false);
        // Retrying goes through RedeemFragment.refresh, which turns the spinner back on and
        // enqueues a new request with a new callback.
        BaseActivity.RetryAction retryListener = () -> RedeemFragment.refresh(fragment);
        // With no base activity the response is only logged and the spinner has already stopped.
        if (fragment.getBaseActivity() != null) {
            fragment.getBaseActivity().handleResponseError(response, retryListener);
        }
    }

    @Override
    public void onNoConnection() {
        if (fragment.getActivity() == null) {
            return;
        }
        RedeemFragment.getBinding(fragment).swipeRefreshLayout.setRefreshing(false);
        BaseActivity.RetryAction retryListener = () -> RedeemFragment.refresh(fragment);
        if (fragment.getBaseActivity() != null) {
            fragment.getBaseActivity().showNoInternetDialog(retryListener);
        }
    }

    @Override
    public void onUnknownFailure(Throwable t) {
        if (fragment.getActivity() == null) {
            return;
        }
        RedeemFragment.getBinding(fragment).swipeRefreshLayout.setRefreshing(false);
        Crashlytics.logException(t);
        // A transport failure has no response to show, so null is passed along with the retry.
        fragment.showResponseError(null,
                () -> RedeemFragment.refresh(fragment));
    }
}
