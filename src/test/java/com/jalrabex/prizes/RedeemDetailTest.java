/*
 * Opens a prize's detail screen from a card on the Prizes tab and drives the redeem flow: tap
 * Redeem, press the confirm dialog's positive button, then read the dialog that carries the
 * server's answer. openCard reuses logIn and PrizesTest.openPrizes, then follows the activity that
 * the card starts. redeem waits with newDialog and passes the confirm dialog as the one to skip,
 * so the answer is not mistaken for it. Between redeems, the tests change the server-side account
 * and option list to get the success, missing PayPal id, too few coins and generic error answers.
 */
package com.jalrabex.prizes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalrabex.jalrabex.R;
import com.jalrabex.model.RedeemOptionItem;
import com.jalrabex.model.TransactionListItem;
import com.jalrabex.ui.MainActivity;
import com.jalrabex.ui.profile.ProfileActivity;
import com.jalrabex.ui.redeem.detail.RedeemDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.redeem.RedeemFragment;

/** Redeeming a prize: the detail screen from a card of the Prizes tab, confirm, and the server's answer. */
@RunWith(RobolectricTestRunner.class)
public class RedeemDetailTest extends LoggedInHost {

    /** Opens the card at the given position of the Prizes tab and returns the detail screen. */
    private RedeemDetailActivity openCard(int position) {
        MainActivity main = logIn();
        PrizesTest.openPrizes(main);
        RecyclerView cards = main.findViewById(R.id.recyclerView);
        // Cards are laid out only after the options arrive, so this waits until a child exists at
        // the requested position.
        idleUntil("the cards", () -> cards.getChildCount() > position);
        cards.getChildAt(position).performClick();
        // follow hands back the activity that main started, which here is the detail screen.
        RedeemDetailActivity detail = (RedeemDetailActivity) follow(main);
        idleUntil("the detail", () -> current(detail) instanceof RedeemFragment);
        return detail;
    }

    /** Taps Redeem, confirms, and returns the dialog that answers. */
    private static AlertDialog redeem(RedeemDetailActivity detail) {
        detail.findViewById(R.id.btRedeem).performClick();
        // With null as the earlier dialog, the first showing dialog that is not a progress dialog
        // is taken as the confirm dialog.
        AlertDialog confirm = (AlertDialog) newDialog("the confirm dialog", null);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Passing the confirm dialog makes newDialog wait until a different dialog, the answer, is
        // the latest one.
        return (AlertDialog) newDialog("the answer", confirm);
    }

    private static String message(Dialog dialog) {
        // AlertDialog puts its text in the platform's android.R.id.message view.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void redeemingAVoucherTakesTheCoins() {
        RedeemDetailActivity detail = openCard(1);
        // Set on the server account after the screen opens but before the redeem. With 600 coins,
        // the 500-coin voucher leaves 100, as asserted below.
        account.user.setTotalCoins(600);

        RedeemFragment screen = (RedeemFragment) current(detail);
        assertEquals("5 EUR voucher", screen.binding.tvTitle.getText().toString());
        assertEquals("500", screen.binding.tvCoinAmount.text);
        AlertDialog answer = redeem(detail);
        assertEquals(detail.getString(R.string.dialog_redeem_success_coupon), message(answer));
        assertEquals(100, account.user.getTotalCoins());
        // The account's first transaction records the redeem with the opened type.
        assertEquals(TransactionListItem.TYPE_REDEEM_OPENED, prizes().transactionsOf(account).get(0).type);
    }

    @Test
    public void redeemErrorsShowTheirDialogs() {
        RedeemDetailActivity detail = openCard(0);

        // 460: no PayPal id; OK opens the profile.
        AlertDialog answer = redeem(detail);
        assertEquals(detail.getString(R.string.dialog_paypal_id_not_set_message), message(answer));
        answer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The profile is started from the detail activity, so the detail's shadow records the
        // intent.
        idleUntil("the profile", () -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(ProfileActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // 402: not enough coins.
        account.user.paypalId = "ann@paypal.example";
        // With the PayPal id now set, the same card fails on coins instead. The account's 100
        // coins stay, and no transaction is written.
        answer = redeem(detail);
        assertEquals(detail.getString(R.string.dialog_not_enough_coins_for_redeem_message), message(answer));
        answer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(100, account.user.getTotalCoins());
        assertTrue(prizes().transactionsOf(account).isEmpty());

        // Any other error offers a retry, which sends the redeem again; the PayPal prize is then on its way.
        account.user.setTotalCoins(1000);
        // Removing the first option on the server makes the redeem fail with a third kind of
        // error. The option is added back before the retry, so the resent redeem succeeds.
        RedeemOptionItem paypal = prizes().options.remove(0);
        answer = redeem(detail);
        assertEquals(detail.getString(R.string.dialog_error_message), message(answer));
        prizes().options.add(0, paypal);
        answer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        answer = (AlertDialog) newDialog("the success", answer);
        assertEquals(detail.getString(R.string.dialog_redeem_success), message(answer));
        // The account's 1000 coins go to the PayPal option that the Prizes tab lists at 1,000,
        // which leaves 0.
        assertEquals(0, account.user.getTotalCoins());
    }
}
