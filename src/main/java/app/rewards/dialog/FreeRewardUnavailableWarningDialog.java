package app.rewards.dialog;

import a.c.f.a.i_2;
import a.c.g.a.p;

import android.app.Dialog;
import android.os.Bundle;

import com.jalrabex.jalrabex.R;

public class FreeRewardUnavailableWarningDialog extends i_2 {

    /**
     * The reward type goes into the arguments bundle, which onCreateDialog reads back.
     */
    public static FreeRewardUnavailableWarningDialog newInstance(String rewardType) {
        Bundle arguments = new Bundle();
        arguments.putString("rewardType", rewardType);
        FreeRewardUnavailableWarningDialog dialog = new FreeRewardUnavailableWarningDialog();
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String rewardType = mArguments.getString("rewardType");
        // A null type throws NullPointerException. Anything but "coins" shows the gems text.
        switch (rewardType) {
            case "coins":
                p.a_2 builder = new p.a_2(getContext());
                builder.b(R.string.free_coins_dialog_title);
                // The ic_warning drawable is the only difference from FreeCoinsUnavailableDialog,
                // which uses the same strings without it.
                builder.a_5.c = R.drawable.ic_warning;
                builder.a(R.string.free_coins_not_available_today_dialog_text);
                builder.c(android.R.string.ok, null);
                return builder.a();
            case "diamonds":
            default:
                builder = new p.a_2(getContext());
                builder.b(R.string.free_gems_dialog_title);
                builder.a_5.c = R.drawable.ic_warning;
                builder.a(R.string.free_gems_not_available_today_dialog_text);
                builder.c(android.R.string.ok, null);
                return builder.a();
        }
    }
}
