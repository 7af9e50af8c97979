/*
 * Confirms a redeemed free reward, showing the credited amount with coin or gem wording and icon.
 * newInstance stores the type and the amount as arguments, and onCreateDialog reads them back, so
 * both survive recreation of the dialog fragment.
 */
package app.rewards.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.jalrabex.jalrabex.R;

public class RedeemSuccessDialog extends DialogFragment {
    public static RedeemSuccessDialog newInstance(String rewardType, int amount) {
        Bundle arguments = new Bundle();
        arguments.putInt("amount",amount);
        arguments.putString("rewardType",rewardType);
        RedeemSuccessDialog dialog = new RedeemSuccessDialog();
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Bundle.getInt gives 0 when the key is absent, but newInstance always sets it.
        int amount=getArguments().getInt("amount");
        String rewardType=getArguments().getString("rewardType");
        AlertDialog.Builder builder;
        switch (rewardType){
            case "coins":
                builder=new AlertDialog.Builder(getContext());
                builder.setTitle(R.string.free_coins_dialog_title);

                builder.setIcon(R.drawable.free_coin_iap_screen);
                // The amount fills the string resource's format placeholder, so an amount of 50 is
                // shown as 50 in the message.
                String message = getString(R.string.free_coins_redeem_successfull_dialog_text, amount);
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok, null);
                return builder.create();

            case "diamonds":
            // Any type other than "coins", including "diamonds", gets the gem title, icon and
            // text.
            default:
                builder=new AlertDialog.Builder(getContext());
                builder.setTitle(R.string.free_gems_dialog_title);

                builder.setIcon(R.drawable.free_gem_iap_screen);
                message = getString(R.string.free_gems_redeem_successfull_dialog_text, amount);
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok, null);
                 return builder.create();
        }
    }
}
