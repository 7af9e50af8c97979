package app.rewards.dialog;

import a.c.f.a.i_2;
import a.c.g.a.p;

import android.app.Dialog;
import android.os.Bundle;

import com.jalrabex.jalrabex.R;

public class RedeemSuccessDialog extends i_2 {
    /**
     * Both amount and type go into the arguments bundle so onCreateDialog can build the message
     * from them.
     */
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
        // getInt gives 0 if "amount" was never stored, so the message would then read 0.
        int amount=mArguments.getInt("amount");
        String rewardType=mArguments.getString("rewardType");
        p.a_2 builder;
        // A null type throws NullPointerException. Every type but "coins" gets the gem title,
        // drawable and text.
        switch (rewardType){
            case "coins":
                builder=new p.a_2(getContext());
                builder.b(R.string.free_coins_dialog_title);

                builder.a_5.c=R.drawable.free_coin_iap_screen;
                // The amount fills the format argument of the success string, so 50 appears as 50
                // in the message.
                String message = getString(R.string.free_coins_redeem_successfull_dialog_text, amount);
                builder.a_5.h=message;
                builder.c(android.R.string.ok, null);
                return  builder.a();

            case "diamonds":
            default:
                builder=new p.a_2(getContext());
                builder.b(R.string.free_gems_dialog_title);

                builder.a_5.c=R.drawable.free_gem_iap_screen;
                message = getString(R.string.free_gems_redeem_successfull_dialog_text, amount);
                builder.a_5.h=message;
                builder.c(android.R.string.ok, null);
                 return  builder.a();
        }
    }
}
