/*
 * Handles the reply to a redeem request sent by RedeemPresenterImpl.redeem, using the presenter's
 * view cast to RedeemFragment. Every outcome first calls showProgress, which hides the spinner and
 * shows the content again. Success shows a message chosen by item type. A validation error is
 * sorted by HTTP status into a dialog, activity handling or a retry. No connection and unknown
 * failures offer a retry that calls redeem with the same item.
 */
package app.ui.redeem;


import android.support.v7.app.AlertDialog;

import app.core2.Logger2;
import app.redeem.BaseActivity;

import com.jalrabex.api.RequestCallback;
import com.jalrabex.jalrabex.R;
import com.jalrabex.model.RedeemOptionItem;
import com.jalrabex.model.RedeemResponse;
import com.crashlytics.android.Crashlytics;

import retrofit2.Response;

public class RedeemCallback implements RequestCallback.RequestCallbackContract<RedeemResponse> {

    public final RedeemPresenterImpl presenter;
    public final RedeemOptionItem item;

    public RedeemCallback(RedeemPresenterImpl presenter, RedeemOptionItem item) {
        this.presenter = presenter;
        this.item = item;
    }

    /**
     * The retry is offered through the base activity's no-internet dialog, reached via
     * showNoInternetDialog.
     */
    @Override
    public void onNoConnection() {
        ((RedeemFragment) presenter.view).showProgress();
        ((RedeemFragment) presenter.view).showNoInternetDialog(() -> {presenter.redeem(item);});
    }

    @Override
    public void onSuccessfulResponse(Response<RedeemResponse> response) {
        ((RedeemFragment) presenter.view).showProgress();
        final RedeemFragment fragment = ((RedeemFragment) presenter.view);
        // The message is chosen from fragment.item.isPaypal(): PayPal items get the plain success
        // text and all others the coupon text.
        if (fragment.getActivity() != null) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(fragment.getActivity());
            if (fragment.item.isPaypal()) {
                dialogBuilder.setMessage(R.string.dialog_redeem_success);
            } else {
                dialogBuilder.setMessage(R.string.dialog_redeem_success_coupon);
            }
            dialogBuilder.setPositiveButton(R.string.button_ok, RedeemFragment::dismissDialog);
            dialogBuilder.create().show();
        }
    }

    @Override
    public void onValidationErrorResponse(Response<RedeemResponse> response) {

        ((RedeemFragment) presenter.view).showProgress();

        // A null response gets the generic retry with no response to show.
        if (response == null) {
            ((RedeemFragment) presenter.view).retryOnError(null, () -> presenter.redeem(item));
            return;
        }

        switch (response.code()) {

            // 402 means not enough coins; its dialog only closes and offers no retry.
            case 402:
                RedeemFragment fragment = (RedeemFragment) presenter.view;
                if (fragment.getActivity() != null) {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(fragment.getActivity());
                    dialogBuilder.setTitle(R.string.dialog_not_enough_coins_for_redeem_title);
                    dialogBuilder.setMessage(R.string.dialog_not_enough_coins_for_redeem_message);
                    dialogBuilder.setPositiveButton(R.string.button_ok, RedeemFragment::closeDialog);
                    dialogBuilder.create().show();
                }
                break;

            // 460 means no PayPal id is set; OK goes to openProfile, which dismisses the dialog
            // and opens the profile screen.
            case 460:
                RedeemFragment redeemFragment = (RedeemFragment) presenter.view;
                if (redeemFragment.getActivity() != null) {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(redeemFragment.getActivity());
                    dialogBuilder.setTitle(R.string.dialog_paypal_id_not_set_title);
                    dialogBuilder.setMessage(R.string.dialog_paypal_id_not_set_message);
                    dialogBuilder.setPositiveButton(R.string.button_ok, redeemFragment::openProfile);
                    dialogBuilder.create().show();
                }
                break;

            // 480 goes to the base activity's handleResponse instead of the retry path.
            case 480:
                if (((RedeemFragment) presenter.view).getActivity() != null) {
                    ((BaseActivity) ((RedeemFragment) presenter.view).getActivity()).handleResponse(response);
                }
                break;

            // Any other status is logged and then offered for retry with the response, so a 500
            // ends up in retryOnError.
            default:
                Logger2.logResponse(response);
                ((RedeemFragment) presenter.view).retryOnError(response, () -> presenter.redeem(item));
                break;
        }
    }

    @Override
    public void onUnknownFailure(Throwable t) {
        ((RedeemFragment) presenter.view).showProgress();
        // Unknown failures are reported to Crashlytics, then retried without a response.
        Crashlytics.logException(t);
        ((RedeemFragment) presenter.view).retryOnError(null, () -> presenter.redeem(item));
    }
}
