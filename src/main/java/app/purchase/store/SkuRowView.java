/*
 * One store row: a FrameLayout that inflates an item binding into itself and redraws it from a
 * SkuDetails whenever setSkuItemDetail is called. The image, title and red or green styling come
 * from the SKU. A bonus badge compares the row's amount per price with the default item given by
 * setDefaultSkuItem. The button either redeems or buys, reporting to the PurchaseListener. Picasso
 * and prefs are injected in the constructor and are needed on every bind.
 */
package app.purchase.store;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.core2.AppServices;
import app.di.AppComponent;
import app.prefs.StarterPackagePrefs;
import app.databinding.ItemIapDiamondBinding;

import com.jalrabex.jalrabex.R;
import com.jalrabex.utils.iap.SkuDetails;
import com.squareup.picasso.Picasso;

import java.util.Locale;

public class SkuRowView extends FrameLayout {
    public Picasso picasso;

    public StarterPackagePrefs prefs;

    public Context context;
    public PurchaseListener clickListener;
    public SkuDetails defaultSkuItem;
    public SkuDetails skuItem;

    public ColorStateList defaultTextColor;
    public ItemIapDiamondBinding binding;


    public SkuRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // Inflated with this view as parent and attached, so the binding's views are this frame's
        // children.
        binding = ItemIapDiamondBinding.inflate((LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE), this, true);
        // The row fills the list's width and wraps its height.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Injection is skipped in the layout editor, so picasso and prefs stay null there and
        // bindSkuItem would fail.
        if (!isInEditMode()) {
            ((AppComponent) AppServices.component).bannerMembersInjector.injectMembers(this);
        }
    }

    public void bindSkuItem() {
        // Captured once, on the first bind and before any recolor, so later binds of reused rows
        // can restore the label's original colors.
        if (defaultTextColor == null) {
            defaultTextColor = binding.labelText.getTextColors();
        }

        binding.purchaseButton.setVisibility(View.VISIBLE);

        // The special package shows a bundled drawable, and every other SKU loads its image URL.
        if (skuItem.getSku().equals("com.jalrabex.diamonds_package_special")) {
            picasso.load(R.drawable.starter_package_booster_store)
                    .into(binding.skuImage, null);
        } else {
            picasso.load(skuItem.getImageUrl())
                    .into(binding.skuImage, null);
        }

        binding.titleText.setText(Html.fromHtml(skuItem.getTitle()));

        boolean isRedSkuItem;
        // Until the starter package is bought, the special package is highlighted; afterwards
        // diamonds_package_3 is highlighted.
        if (prefs.hasBoughtStarterPackage()) {
            isRedSkuItem = skuItem.getSku().equals("com.jalrabex.diamonds_package_3");
        } else {
            isRedSkuItem = skuItem.getSku().equals("com.jalrabex.diamonds_package_special");
        }

        if (isRedSkuItem) {
            binding.itemBackground.setBackgroundResource(R.drawable.background_button_red_small_corners);
            binding.highlightBackground.setBackgroundResource(R.drawable.background_diamond_highlight);
            // -1 is the ARGB int for opaque white.
            binding.extraInfoText.setTextColor(-1);
            binding.titleText.setTextColor(-1);
            binding.bonusText.setTextColor(-1);
            ViewCompat.setAlpha(binding.labelText, 1.0f);
            binding.labelText.setTextColor(-1);
        } else {
            // Every color and background is set in both branches because a reused row may still
            // carry the red styling from an earlier bind.
            int red = ContextCompat.getColor(context, R.color.diamond_text_red);
            int dark_red = ContextCompat.getColor(context, R.color.diamond_value_red);
            binding.extraInfoText.setTextColor(red);
            ViewCompat.setAlpha(binding.labelText, 0.7f);
            binding.titleText.setTextColor(dark_red);
            binding.bonusText.setTextColor(ContextCompat.getColor(context, R.color.background_green));
            binding.labelText.setTextColor(defaultTextColor);
            binding.highlightBackground.setBackgroundColor(-1);
            binding.itemBackground.setBackgroundResource(R.drawable.background_button_green_small_corners);
        }

        if (skuItem.getSku().equals("com.jalrabex.diamonds_package_3")) {
            binding.bestValueBadge.setVisibility(View.VISIBLE);
        } else {
            binding.bestValueBadge.setVisibility(View.GONE);
        }

        // save the default stuff as base and calculate save percentage from there
        if (defaultSkuItem != null && !defaultSkuItem.getSku().equals(skuItem.getSku()) && !skuItem.getSku().equals("com.jalrabex.diamonds_package_special")) {

            // The row's amount per price relative to the default, minus 1, in percent. Example:
            // default 100 at price 2, this row 500 at price 8 gives 2*500/(100f*8)=1.25, so factor
            // is 25.
            float factor = (defaultSkuItem.getPriceAmount() * skuItem.getAmount() / ((float) defaultSkuItem.getAmount() * skuItem.getPriceAmount()) - 1f) * 100f;
            // Drops the sign and rounds up to a multiple of 5: 25/5=5, ceil 5, *5 gives 25, shown
            // as "+25%". A ratio equal to the default gives 0, which hides the badge.
            double percentage = Math.ceil(Math.abs(factor / 5f)) * 5d;
            if (percentage > 0) {
                binding.bonusText.setText(String.format(Locale.getDefault(), "+%2.0f%%", percentage));
                binding.bonusContainer.setVisibility(View.VISIBLE);
            } else {
                binding.bonusContainer.setVisibility(View.GONE);
            }
        } else {
            binding.bonusContainer.setVisibility(View.GONE);
        }

        // A row with no extra info hides the line. When extra info is present, the text shown
        // comes from getExtraInfoText, not from getExtraInfo.
        if (TextUtils.isEmpty(skuItem.getExtraInfo())) {
            binding.extraInfoText.setVisibility(View.GONE);
        } else {
            binding.extraInfoText.setVisibility(View.VISIBLE);
            binding.extraInfoText.setText(skuItem.getExtraInfoText());
        }

        // Redeemable SKUs show a redeem label and call onSkuSelected. The others show their price
        // and call onPurchaseRequested.
        if (skuItem.isRedeemable()) {
            binding.purchaseButton.setText(context.getString(R.string.iap_redeem));
            binding.purchaseButton.setOnClickListener(view -> {
                // The listener is read at click time, so a listener set later still receives
                // clicks, and a null listener ignores them.
                if (clickListener != null)
                    clickListener.onSkuSelected(skuItem);
            });
        } else {
            binding.purchaseButton.setText(skuItem.getPrice());
            binding.purchaseButton.setOnClickListener(view -> {
                if (clickListener != null)
                    clickListener.onPurchaseRequested(skuItem);
            });
        }
    }

	
    /**
     * Does not rebind the row, so it takes effect only at the next setSkuItemDetail.
     */
    public void setDefaultSkuItem(SkuDetails skuItem) {
        this.defaultSkuItem = skuItem;
    }


    public void setPurchaseClickListener(PurchaseListener clickListener) {
        this.clickListener = clickListener;
    }
	
	
    /**
     * Stores the SKU and redraws the whole row at once, so picasso, prefs and the binding must
     * already be set.
     */
    public void setSkuItemDetail(SkuDetails skuItem) {
        this.skuItem = skuItem;
        bindSkuItem();
    }
}
