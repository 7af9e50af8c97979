/*
 * Opens the FAQ screen through FaqActivity.newIntentForPublication when the transactions
 * fragment's help icon is clicked, starting that activity from the fragment's context.
 */
package app.balance;

import android.content.Intent;
import android.view.View;

import com.jalrabex.ui.settings.FaqActivity;

public final class FaqClickListener implements View.OnClickListener {
    public final TransactionsFragment fragment;

    public FaqClickListener(TransactionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = FaqActivity.newIntentForPublication(this.fragment.getContext(), "5");
        this.fragment.getContext().startActivity(intent);
    }
}
