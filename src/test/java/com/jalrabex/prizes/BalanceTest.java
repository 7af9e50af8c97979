/*
 * Robolectric test of the balance screen opened from the main screen's coins. It books two
 * transactions on the stub prize server and makes the first transactions request fail, so the
 * no-internet dialog appears. It then lets the retry through and checks the rows, their signs and
 * colours, and the free-coins item.
 */
package com.jalrabex.prizes;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrabex.common.ui.CoinTextView;
import com.jalrabex.jalrabex.R;
import com.jalrabex.model.TransactionListItem;
import com.jalrabex.ui.MainActivity;
import com.jalrabex.ui.balance.BalanceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.purchase.store.SkuItemView;

/** The balance screen from the toolbar's coins: the transactions, after a retry when the network failed. */
@RunWith(RobolectricTestRunner.class)
public class BalanceTest extends LoggedInHost {

    @Test
    public void balanceListsTheTransactionsAfterARetry() {
        MainActivity main = logIn();
        prizes().book(account, TransactionListItem.TYPE_TOURNAMENT_WIN, 200);
        prizes().book(account, TransactionListItem.TYPE_TOURNAMENT_COSTS, -50);
        // Listing "GET stats/transactions" in dropped makes that request fail at the stub, which
        // is what brings up the no-internet dialog.
        prizes().dropped.add("GET stats/transactions");

        main.findViewById(R.id.layout_coins).performClick();
        BalanceActivity balance = (BalanceActivity) follow(main);
        AlertDialog noInternet = (AlertDialog) newDialog("the no-internet dialog", null);
        assertEquals(balance.getString(R.string.dialog_no_internet_message),
                ((TextView) noInternet.findViewById(android.R.id.message)).getText().toString());
        // The drop is cleared before the positive button is pressed, so the retry it triggers gets
        // the transactions.
        prizes().dropped.clear();
        noInternet.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        RecyclerView list = balance.findViewById(R.id.recyclerView);
        // Two rows mean both booked transactions arrived. The cost, booked second, is row 0.
        idleUntil("the transactions", () -> list.getChildCount() == 2);
        assertEquals(balance.getString(R.string.balance_type_tournament_costs),
                ((TextView) list.getChildAt(0).findViewById(R.id.tvStatus)).getText().toString());
        CoinTextView cost = list.getChildAt(0).findViewById(R.id.tvCoins);
        CoinTextView win = list.getChildAt(1).findViewById(R.id.tvCoins);
        // Amounts carry their sign and colour: the -50 cost shows in red, and the 200 win shows as
        // +200 in green.
        assertEquals("-50", cost.text);
        assertEquals(ContextCompat.getColor(balance, R.color.text_red), cost.textColor);
        assertEquals("+200", win.text);
        assertEquals(ContextCompat.getColor(balance, R.color.text_green), win.textColor);
        // Row 1's background must be a ColorDrawable in light grey; a different drawable type
        // would fail the cast.
        assertEquals(ContextCompat.getColor(balance, R.color.light_grey),
                ((ColorDrawable) list.getChildAt(1).getBackground()).getColor());
        ViewGroup freeCoins = balance.findViewById(R.id.layoutFreeCoinsItem);
        // The free-coins slot holds a SkuItemView as its first child.
        assertEquals(SkuItemView.class, freeCoins.getChildAt(0).getClass());
    }
}
