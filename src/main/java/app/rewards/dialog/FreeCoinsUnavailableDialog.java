/*
 * Dialog telling the user that a free reward is not available today, with its text picked by the
 * reward type passed to newInstance. The type is kept in the arguments Bundle, so it is still
 * there when the dialog fragment is recreated.
 */
package app.rewards.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.jalrabex.jalrabex.R;

public class FreeCoinsUnavailableDialog extends DialogFragment {
    public static FreeCoinsUnavailableDialog newInstance(String rewardType) {
        Bundle arguments = new Bundle();
        arguments.putString("rewardType", rewardType);
        FreeCoinsUnavailableDialog dialog = new FreeCoinsUnavailableDialog();
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String rewardType = getArguments().getString("rewardType");
        // "coins" gets the coin title and text, while "diamonds" and every other string fall
        // through to the gems wording. The OK button has no listener, so tapping it only dismisses
        // the dialog.
        switch (rewardType) {
            case "coins":
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(R.string.free_coins_dialog_title);
                builder.setMessage(R.string.free_coins_not_available_today_dialog_text);
                builder.setPositiveButton(android.R.string.ok, null);
                return builder.create();
            case "diamonds":
            default:
                builder = new AlertDialog.Builder(getContext());
                builder.setTitle(R.string.free_gems_dialog_title);
                builder.setMessage(R.string.free_gems_not_available_today_dialog_text);
                builder.setPositiveButton(android.R.string.ok, null);
                return builder.create();
        }
    }

}
