/*
 * On tap, if the dialog has a listener, casts it to DelayedMainActivityAction. It starts the
 * activity's purchase flow for the monthly VIP SKU, but only when the billing repository has that
 * SKU. The dialog is dismissed in every case.
 */
package ui.dialog.starter;

import android.view.View;

import ui.core.DelayedMainActivityAction;

import com.jalrabex.ui.MainActivity;

public class BuyBoosterClickListener implements View.OnClickListener {

    public final BoosterDialog dialog;

    public BuyBoosterClickListener(BoosterDialog boosterDialog) {
        dialog = boosterDialog;
    }

    @Override
    public void onClick(View v) {
        if (BoosterDialog.getListener(dialog) != null) {
            DelayedMainActivityAction action = (DelayedMainActivityAction) BoosterDialog.getListener(dialog);

            if (action.activity.billingRepository.getMonthlyVip() != null)
                MainActivity.getBillingManager(action.activity).startPurchaseFlow(action.activity, action.activity.billingRepository.getMonthlyVip());
        }

        dialog.getDialog().dismiss();
    }
}
