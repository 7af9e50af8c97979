/*
 * Feeds a RecyclerView with transaction rows, each showing a status text and a signed, coloured
 * coin amount. Rows are inflated through data binding, and the row layout's own background is
 * remembered so that reused rows can drop the grey stripe. The list is fixed at construction, and
 * TransactionsFragment swaps in a new adapter instead of updating this one.
 */
package app.balance;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.BalanceItemBinding;
import app.format.IntegerFormatter;
import app.helpers.AppHelpers;
import app.redeem.BindingViewHolder;

import com.jalrabex.jalrabex.R;
import com.jalrabex.model.TransactionListItem;

import java.util.Arrays;
import java.util.List;

public class TransactionAdapter extends RecyclerView.Adapter {
    public List<TransactionListItem> transactions;
    public Context context;
    public IntegerFormatter formatter = new IntegerFormatter();
    /**
     * Taken from the inflated layout in onCreateViewHolder; it stays null if that layout has no
     * background, and even rows then get no background.
     */
    private Drawable.ConstantState itemBackground;

    public TransactionAdapter(Context context, TransactionListItem[] transactions) {
        this.context = context;
        // A null array leaves the list null, which getItemCount reports as zero rows;
        // Arrays.asList wraps the array as a fixed-size list.
        if (transactions != null) {
            this.transactions = Arrays.asList(transactions);
        } else {
            this.transactions = null;
        }
    }

    @Override
    public int getItemCount() {
        return transactions == null ? 0 : transactions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder viewHolder = (BindingViewHolder) holder;
        TransactionListItem item = transactions.get(position);
        String coinsStr = formatter.format(item.getCoinAmount());
        // Adds a sign only when the formatter did not already lead with one, so 150 formatted as
        // "150" becomes "+150", while zero stays unsigned.
        if (coinsStr.charAt(0) != '+' && coinsStr.charAt(0) != '-') {
            if (item.getCoinAmount() > 0) {
                coinsStr = AppHelpers.concatStrings("+", coinsStr);
            } else if (item.getCoinAmount() < 0) {
                coinsStr = AppHelpers.concatStrings("-", coinsStr);
            }
        }

        BalanceItemBinding binding = (BalanceItemBinding) viewHolder.binding;
        binding.tvBalance.setText(item.getStatusString(context.getResources()));
        binding.tvCoins.setText(coinsStr);
        // Odd rows set the light grey stripe. Even rows get back the layout's background.
        if (position % 2 == 1) {
            binding.llBalance.setBackgroundColor(ContextCompat.getColor(context, R.color.light_grey));
        } else {
            // A recycled view may still carry the stripe from an odd position, so the saved
            // background is reapplied, and newDrawable gives each row its own drawable.
            binding.llBalance.setBackgroundDrawable(itemBackground == null ? null : itemBackground.newDrawable());
        }

        // Only positive amounts are green; zero and negative amounts both use red.
        int color = item.getCoinAmount() > 0 ? R.color.text_green : R.color.text_red;
        binding.tvCoins.setTextColor(ContextCompat.getColor(context, color));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BalanceItemBinding binding = BalanceItemBinding.inflate(inflater, parent, false);
        Drawable background = binding.llBalance.getBackground();
        if (background != null) {
            itemBackground = background.getConstantState();
        }
        return new BindingViewHolder(binding);
    }
}
