/*
 * Binds a list of redeem options into ItemRedeemBinding rows for a RecyclerView. Each row shows
 * the formatted coin amount, shows the PayPal badge only for PayPal items, and shows a card image
 * loaded with Picasso or a default drawable. Taps go to the ItemClickListener with the row's
 * current position and its binding. The constructor keeps the given list as items without copying
 * it, and a null list becomes empty.
 */
package app.redeem.options;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.redeem.BindingViewHolder;
import app.core2.AppServices;
import app.format.IntegerFormatter;
import app.databinding.ItemRedeemBinding;

import com.squareup.picasso.RequestCreator;

import com.jalrabex.jalrabex.R;
import com.jalrabex.model.RedeemOptionItem;

import java.util.ArrayList;
import java.util.List;

public class RedeemOptionsAdapter extends RecyclerView.Adapter {
    public List<RedeemOptionItem> items;
    public Context context;
    public IntegerFormatter formatter;
    public ItemClickListener listener;

    public RedeemOptionsAdapter(Context context, List<RedeemOptionItem> items, ItemClickListener listener) {
        this.context = context;
        formatter = new IntegerFormatter();
        // Replacing null keeps getItemCount and items.get usable without null checks.
        if (items != null) {
            this.items = items;
        } else {
            this.items = new ArrayList<>();
        }
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder bindingHolder = (BindingViewHolder) holder;
        RedeemOptionItem item = items.get(position);

        ItemRedeemBinding binding = (ItemRedeemBinding) bindingHolder.binding;
        // Both branches set visibility because rows are recycled; a row reused from a PayPal item
        // would otherwise keep the badge.
        if (item.isPaypal()) {
            binding.paypalImage.setVisibility(View.VISIBLE);
        } else {
            binding.paypalImage.setVisibility(View.GONE);
        }
        binding.coinsText.setText(formatter.format(item.getCoinAmount()));
        // The position is read when the click happens rather than when the row is bound, so it
        // follows moves; it is RecyclerView.NO_POSITION (-1) while the row is being removed.
        binding.root.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(bindingHolder.getAdapterPosition(), binding);
        });

        if (!AppServices.isEmpty(item.getImageUrl())) {
            RequestCreator creator = AppServices.getPicasso(context).load(item.getImageUrl());
            creator.placeholder(R.drawable.img_cashcard_default);
            // fit() sizes the request to the ImageView's bounds, which centerCrop needs in order
            // to know its target size.
            creator.fit();
            // Center crop the loaded image
            creator.centerCrop();
            creator.into(binding.cardImage, null);
        } else {
            // Cancelling stops an earlier load for this recycled view from finishing later and
            // replacing the default image.
            AppServices.getPicasso(context).cancelRequest(binding.cardImage);
            binding.cardImage.setImageResource(R.drawable.img_cashcard_default);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface ItemClickListener {
        void onItemClick(int position, ItemRedeemBinding binding);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because the RecyclerView adds the row view itself.
        ItemRedeemBinding binding = ItemRedeemBinding.inflate(inflater, parent, false);
        return new BindingViewHolder(binding);
    }
}
