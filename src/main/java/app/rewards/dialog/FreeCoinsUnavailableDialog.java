package app.rewards.dialog;

import a.c.f.a.i_2;
import a.c.g.a.p;

import android.app.Dialog;
import android.os.Bundle;

import com.jalrabex.jalrabex.R;

public class FreeCoinsUnavailableDialog extends i_2 {
    /**
     * The reward type travels in the arguments bundle, which onCreateDialog reads back instead of
     * a constructor field.
     */
    public static FreeCoinsUnavailableDialog newInstance(String rewardType) {
        Bundle arguments = new Bundle();
        arguments.putString("rewardType", rewardType);
        FreeCoinsUnavailableDialog dialog = new FreeCoinsUnavailableDialog();
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String rewardType = mArguments.getString("rewardType");
        // A null type throws NullPointerException here, so newInstance must get a non-null value.
        // Any type other than "coins", "diamonds" included, falls to the gems strings.
        switch (rewardType) {
            case "coins":
                p.a_2 builder = new p.a_2(getContext());
                builder.b(R.string.free_coins_dialog_title);
                builder.a(R.string.free_coins_not_available_today_dialog_text);
                builder.c(android.R.string.ok, null);
                return builder.a();
            case "diamonds":
            default:
                builder = new p.a_2(getContext());
                builder.b(R.string.free_gems_dialog_title);
                builder.a(R.string.free_gems_not_available_today_dialog_text);
                builder.c(android.R.string.ok, null);
                return builder.a();
        }
    }

}
