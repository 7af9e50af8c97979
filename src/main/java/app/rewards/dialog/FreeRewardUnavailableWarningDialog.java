/*
 * Builds the same not-available-today message as FreeCoinsUnavailableDialog, keyed by the same
 * "rewardType" argument, and adds a warning icon. newInstance sets that argument before
 * onCreateDialog reads it.
 */
package app.rewards.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.jalrabex.jalrabex.R;

public class FreeRewardUnavailableWarningDialog extends DialogFragment {

    public static FreeRewardUnavailableWarningDialog newInstance(String rewardType) {
        Bundle arguments = new Bundle();
        arguments.putString("rewardType", rewardType);
        FreeRewardUnavailableWarningDialog dialog = new FreeRewardUnavailableWarningDialog();
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String rewardType = getArguments().getString("rewardType");
        // Only the exact string "coins" selects the coin wording; "diamonds" and any unknown type
        // get the gems title and text, both with the warning icon. The positive button has no
        // listener and only closes the dialog.
        switch (rewardType) {
            case "coins":
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(R.string.free_coins_dialog_title);
                builder.setIcon(R.drawable.ic_warning);
                builder.setMessage(R.string.free_coins_not_available_today_dialog_text);
                builder.setPositiveButton(android.R.string.ok, null);
                return builder.create();
            case "diamonds":
            default:
                builder = new AlertDialog.Builder(getContext());
                builder.setTitle(R.string.free_gems_dialog_title);
                builder.setIcon(R.drawable.ic_warning);
                builder.setMessage(R.string.free_gems_not_available_today_dialog_text);
                builder.setPositiveButton(android.R.string.ok, null);
                return builder.create();
        }
    }
}
