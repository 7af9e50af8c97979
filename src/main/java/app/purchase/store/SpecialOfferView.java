/*
 * Card view for a special offer. Outside layout preview it is injected, inflates its binding and
 * wires the close button; callers then configure it through chained setters that each return the
 * view. Closing records the current time under the optional dismiss key in preferences and then
 * notifies the optional close listener. All setters use the binding, so they work only outside
 * layout preview.
 */
package app.purchase.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.core.PrefHelper;

import app.databinding.CustomSpecialOfferBinding;
import app.di.AppComponent;
import app.core2.AppServices;
import app.prefs.SpecialOffers;

import com.jalrabex.jalrabex.R;
import com.jalrabex.utils.iap.SkuDetails;
import com.squareup.picasso.Picasso;

import java.util.Currency;

public class SpecialOfferView extends FrameLayout {

    public CustomSpecialOfferBinding binding;
    /**
     * Preference key that receives the dismissal time; when it is null, dismissals are not
     * recorded.
     */
    public String dismissKey;
    public CloseListener closeListener;

    public Picasso picasso;
    public SpecialOffers specialOffers;

    public SpecialOfferView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Layout preview gets only the plain layout with no injection or binding, so binding,
        // picasso and specialOffers stay null there.
        if (isInEditMode()) {
            LayoutInflater.from(getContext()).inflate(R.layout.custom_special_offer, this);
            return;
        }

        ((AppComponent) AppServices.component).chatMembersInjector.injectMembers(this);
        // Injection comes first, so picasso and specialOffers are set before any setter can run.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = CustomSpecialOfferBinding.inflate(inflater, this, true);
        binding.closeButton.setOnClickListener(v -> dismiss());
    }

    /**
     * The argument is passed to setBackgroundColor, so it is used as a color value.
     */
    public SpecialOfferView setCardColor(int resId) {
        binding.getRoot().setBackgroundColor(resId);
        return this;
    }

    public SpecialOfferView setTitle(String title) {
        binding.descriptionText.setText(title);
        return this;
    }

    /**
     * Loads the drawable through the injected Picasso with no completion callback.
     */
    public SpecialOfferView setImageResource(int resId) {
        picasso.load(resId)
                .into(binding.offerImage, null);
        return this;
    }

    public SpecialOfferView setSubtitle(String subtitle) {
        binding.titleText.setText(subtitle);
        return this;
    }

    // prices are given in micros
    public SpecialOfferView bindPrices(SkuDetails skuItemDetail) {
        // The discounted price is the micros amount times 1e-6, the per-diamond figure is one
        // twelfth of that, and the regular price is twice it; 4,990,000 micros gives 4.99, 0.42
        // and 9.98 after the currency symbol. Formatting follows the default locale, and an
        // unknown currency code makes Currency.getInstance throw.
        String discountedPrice = Currency.getInstance(skuItemDetail.getPriceCurrencyCode()).getSymbol() + String.format("%.2f", skuItemDetail.getPriceAmountMicros() * 1e-06F);
        String discountedPerDiamond = Currency.getInstance(skuItemDetail.getPriceCurrencyCode()).getSymbol()  + String.format("%.2f", skuItemDetail.getPriceAmountMicros() * 8.333333e-08F);
        String regularPrice =  Currency.getInstance(skuItemDetail.getPriceCurrencyCode()).getSymbol() + String.format("%.2f", skuItemDetail.getPriceAmountMicros() * 2e-06F);

        // The buy button gets the discounted price and the per-diamond figure, and the regular
        // price text gets the doubled price, each through a format string resource.
        binding.buyButton.setText(getResources().getString(R.string.dialog_special_offer_reduced_price, discountedPrice, discountedPerDiamond));
        binding.regularPricesText.setText(getResources().getString(R.string.dialog_special_offer_normal_price, regularPrice));
        return this;
    }

    public SpecialOfferView setButtonListener(View.OnClickListener onClickListener) {
        binding.showAllFeaturesText.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * The dismissal time is stored before the listener runs, so a listener that reads the
     * preference already sees it.
     */
    public void dismiss() {
        String dismissKey = this.dismissKey;
        if (dismissKey != null) {
            PrefHelper.setLongPref(specialOffers.context, dismissKey, System.currentTimeMillis());
        }

        CloseListener closeListener = this.closeListener;
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    public interface CloseListener {
        void onClose();
    }
}
