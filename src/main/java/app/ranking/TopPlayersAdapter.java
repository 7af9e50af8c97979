/*
 * A RecyclerView adapter that draws the all-time top list held in players, one
 * ItemTopAlltimeBinding row per entry. The owning fragment refills the list in place and calls
 * notifyDataSetChanged. onBindViewHolder then fills each row's rank, nickname, two formatted
 * amounts and avatar, and a tap on a row opens a challenge against that row's user through
 * ItemViewHolder.
 */
package app.ranking;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core2.AppServices;
import app.core2.ChallengeLauncher;
import app.databinding.ItemTopAlltimeBinding;
import app.format.IntegerFormatter;
import app.format.PriceFormatter;

import com.jalrabex.model.AllTimeTopResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TopPlayersAdapter extends RecyclerView.Adapter {

    public PriceFormatter rankFormatter;
    public final IntegerFormatter coinFormatter;
    public Activity activity;
    /**
     * RankingFragment clears and refills this list in place. The rank shown comes from the index,
     * so entries must already be in ranking order.
     */
    public List<AllTimeTopResponse.AllTimeItem> players = new ArrayList<>();


    public TopPlayersAdapter(Activity activity) {
        this.activity = activity;
        coinFormatter = new IntegerFormatter();
        rankFormatter = new PriceFormatter();
    }

    /**
     * Static accessor that onBindViewHolder uses to pass the adapter's activity to the image
     * loader.
     */
    public static Activity getActivity(TopPlayersAdapter adapter) {
        return adapter.activity;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder h = (ItemViewHolder) holder;
        final AllTimeTopResponse.AllTimeItem item = players.get(position);

        // The rank comes from the position, not from the item: position 0 shows "1." and position
        // 9 shows "10.", with digits in the default locale.
        h.binding.rankText.setText(String.format(Locale.getDefault(), "%d.", position + 1));
        h.binding.nameText.setText(item.getUser().getNickname());
        // The coin amount comes from the item's ranking record, while the next line formats the
        // user's own total coins.
        h.binding.coinAmountText.setText(coinFormatter.format(item.getRanking().getTotalCoins()));
        h.binding.euroAmountText.setText(rankFormatter.formatPrice(item.getUser().getTotalCoins()));
        AppServices.loadUserImage(getActivity(this), h.binding.avatarImage, item.getUser());

        // The listener is set again on every bind, so a recycled row always opens the user of the
        // item it currently shows.
        h.binding.root.setOnClickListener(view -> h.onProfileClick(item, view));

    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(ItemTopAlltimeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemTopAlltimeBinding binding;

        public ItemViewHolder(ItemTopAlltimeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Uses the adapter's activity and this row's avatar view; the View argument is not read.
         */
        public void onProfileClick(AllTimeTopResponse.AllTimeItem item, View v) {
                ChallengeLauncher.openChallenge(activity, item.getUser(), binding.avatarImage);
        }
    }
}
