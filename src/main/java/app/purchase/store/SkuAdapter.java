/*
 * RecyclerView adapter that interleaves section headers with product rows. Header rows live in a
 * map keyed by their list position and product rows in a separate list, so every position lookup
 * must subtract the headers that come before it. Diamond products get a row view, other products a
 * card, and headers an inflated layout whose help button opens an FAQ screen for the header's
 * product code. Product clicks go to the shared listener, and rows fade in when animate is set.
 */
package app.purchase.store;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import app.databinding.ItemIapHeaderBinding;

import com.jalrabex.jalrabex.R;
import com.jalrabex.ui.settings.FaqActivity;
import com.jalrabex.utils.iap.SkuDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SkuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    public PurchaseListener listener;
    public SkuDetails defaultSku;
    public List<SkuDetails> skus;
    /**
     * Maps list positions to header rows; keys must be positions in the combined list, not indexes
     * into skus.
     */
    public HashMap<Integer,ListRow> headers;
    public Context context;
    public boolean animate;

    private final static String TAG = SkuAdapter.class.getSimpleName();

    public class ListRow {
        public int rowId;
        public String title;
        public String productCode;

        public ListRow(int rowId, String s, String product) {
            this.rowId = rowId;
            title = s;
            productCode = product;
        }

        public int getRowId() {
            return rowId;
        }
    }

    public SkuAdapter(Context context) {
        this.context = context;
        skus = new ArrayList<>();
        headers = new HashMap<>();
    }

    /**
     * A position found in headers is always a header; any other position is mapped to a product
     * through getSkuAt.
     */
    @Override public int getItemViewType(final int position) {
        // 3 = header, 1 = diamonds row, 2 = other sku
        if(headers.get(position) != null){
            return 3;
        }else{
            return getSkuAt(position).isDiamonds() ? 1 : 2;
        }
    }

    // list positions include the headers, so skip those placed before the position
    private SkuDetails getSkuAt(int position){
        List<SkuDetails> all_skus = skus;
        int skips = 0;
        // With headers at 0 and 3, position 5 skips two of them and reads skus index 3; a position
        // that is itself a header never reaches this lookup, because getItemViewType and
        // onBindViewHolder handle headers first.
        for(Integer pos : headers.keySet()){
            if(pos < position){
                skips++;
            }
        }
        return all_skus.get(position - skips);
    }

    /**
     * Builds a header row for the product at a skus index: its id is shifted by the number of
     * headers, and its title and product code follow the first matching category, checked as vip,
     * booster, diamonds, then anything else as coins and gems. An index outside skus yields a row
     * with an empty title and code.
     */
    public ListRow getRowItem(int position){
        if(position < 0 || position >= skus.size()){
            return new ListRow(position,"","");
        }
        SkuDetails item = skus.get(position);
        if(item.isVip()){
            return new ListRow(position + headers.size(),context.getString(R.string.purchase_subtitle_vip),"52");
        }else if(item.isBooster()){
            return new ListRow(position + headers.size(),context.getString(R.string.purchase_subtitle_booster),"71");
        }else if(item.isDiamonds()){
            return new ListRow(position + headers.size(),context.getString(R.string.purchase_subtitle_diamonds),"81");
        }else{
            return new ListRow(position + headers.size(),context.getString(R.string.purchase_subtitle_coins_and_gems),"5");
        }
    }

    /**
     * Length of the combined list; 6 products and 2 headers give 8 positions.
     */
    @Override
    public int getItemCount() {
        return skus.size() + headers.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        // Only the three types returned by getItemViewType reach this switch, so the null default
        // is not reached through the adapter.
        switch (viewType) {

            case 1:
                return new SkuRowViewHolder(new SkuRowView(parent.getContext(), null));

            case 2:
                SkuItemView view = new SkuItemView(parent.getContext(), null);
                return new SkuCardViewHolder(view);

            case 3:
                View header = LayoutInflater.from(context).inflate(R.layout.item_iap_header, parent, false);
                return new FaqViewHolder(header);

            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Header holders bind their title and help button from the headers map and return before
        // any product lookup.
        if(holder instanceof FaqViewHolder){
            FaqViewHolder view = (FaqViewHolder) holder;
            ListRow row = headers.get(position);
            view.binding.title.setText(row.title);
            view.binding.helpshiftInfo.setOnClickListener(v->view.onFaqClick(row,v));
            return;
        }

        SkuDetails detail = getSkuAt(position);

        if (holder instanceof SkuRowViewHolder) {

            SkuRowViewHolder view = (SkuRowViewHolder) holder;
            // Diamond rows also receive the default sku, which cards do not.
            view.row.setPurchaseClickListener(listener);
            view.row.setDefaultSkuItem(defaultSku);
            view.row.setSkuItemDetail(detail);
            if(animate) {
                fadeIn(view.row, position);
            }

        } else if (holder instanceof SkuCardViewHolder) {

            SkuCardViewHolder view = (SkuCardViewHolder) holder;
            view.card.setPurchaseClickListener(listener);
            view.card.setSkuItemDetail(detail);
            if(animate) {
                fadeIn(view.card, position);
            }
        }
    }

    public class SkuRowViewHolder extends RecyclerView.ViewHolder {

        public SkuRowView row;

        public SkuRowViewHolder(final SkuRowView item) {

            super(item);

            row = item;
        }
    }

    public class FaqViewHolder extends RecyclerView.ViewHolder {

        public ItemIapHeaderBinding binding;

        public FaqViewHolder(final View view) {

            super(view);

            binding = ItemIapHeaderBinding.bind(view);
        }

        public void onFaqClick(final ListRow row, View v) {
            context.startActivity(FaqActivity.newIntentForPublication(context, row.productCode));
        }
    }


    public class SkuCardViewHolder extends RecyclerView.ViewHolder {

        public SkuItemView card;

        public SkuCardViewHolder(final SkuItemView item) {

            super(item);

            card = item;
        }
    }


    /**
     * The fade length grows by 150 ms per position, so position 4 fades in over 600 ms and
     * position 0 appears without a visible fade.
     */
    public final void fadeIn(final View v, final int index) {

        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(150 * index);
        v.startAnimation(alphaAnimation);
    }
}
