/*
 * A card view for one in-app SKU. The constructor inflates the layout and, outside the layout
 * editor, injects dependencies and creates a date formatter. setSkuItemDetail stores the SKU and
 * calls updateView, which fills in the title, the HTML description, the image, and either an
 * active-until date or a buy button. Button taps go to purchaseClickListener, which can be set
 * before or after the SKU is bound.
 */
package app.purchase.store;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.core2.AppServices;
import app.di.AppComponent;
import app.databinding.ItemIapOtherBinding;

import com.jalrabex.jalrabex.R;
import com.jalrabex.utils.iap.SkuDetails;
import com.crashlytics.android.Crashlytics;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class SkuItemView extends FrameLayout {
    public ItemIapOtherBinding binding;

    public SkuDetails skuDetails;

    public DateFormat dateFormat;

    public Picasso picasso;

    public PurchaseListener purchaseClickListener;

    public SkuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the inflated layout inside this FrameLayout, and the binding keeps
        // its child views.
        this.binding = ItemIapOtherBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), this, true);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // In the layout editor preview, injection is skipped, so picasso and dateFormat stay null
        // and updateView cannot run there.
        if (!isInEditMode()) {
            AppComponent component = (AppComponent) AppServices.component;
            component.adMembersInjector.injectMembers(this);

            // Medium-style date in the default locale, used to format the parsed expiration date.
            dateFormat = DateFormat.getDateInstance();
        }
    }

    public void setPurchaseClickListener(PurchaseListener purchaseClickListener) {
        this.purchaseClickListener = purchaseClickListener;
    }

    public void setSkuItemDetail(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
        updateView();
    }

    /**
     * skuDetails must be set first; if it is null, the first line throws NullPointerException.
     * Each call replaces the buy button's click listener, so only the latest SKU is reported.
     */
    public void updateView() {
        // Visibility depends on the raw title, but the text shown comes from getTitle.
        if (TextUtils.isEmpty(skuDetails.getRawTitle())) {
            binding.purchaseTitle.setVisibility(View.GONE);
        } else {
            binding.purchaseTitle.setVisibility(View.VISIBLE);
            binding.purchaseTitle.setText(skuDetails.getTitle());
        }
        binding.purchaseDescription.setText(Html.fromHtml(skuDetails.getDescription()));

        // These two SKU ids use bundled drawables. Every other SKU loads its image from its URL
        // through picasso, with no completion callback.
        if (skuDetails.getSku().equals("com.jalrabex.free_coins")) {
            binding.purchaseImage.setImageResource(R.drawable.free_coin_iap_screen);
        } else if (skuDetails.getSku().equals("com.jalrabex.free_gems")){
            binding.purchaseImage.setImageResource(R.drawable.free_gem_iap_screen);
        } else {
            picasso.load(skuDetails.getImageUrl()).into(binding.purchaseImage, null);
        }

        // A non-empty expiration date means the item is already active, so the buy button is
        // hidden. If parsing fails, the exception is logged and the date view is hidden.
        if (!TextUtils.isEmpty(skuDetails.getExpirationDate())) {
            binding.buyButton.setVisibility(View.GONE);
            binding.expirationDate.setVisibility(View.VISIBLE);

            try {
                // The expiration date is an ISO-8601 timestamp in UTC
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
                // 'Z' is quoted as a literal in the pattern, so without this line the time would
                // be read in the device's zone.
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                binding.expirationDate.setText(getContext().getString(R.string.iap_active_until,
                        dateFormat.format(format.parse(skuDetails.getExpirationDate()))));
            } catch (ParseException e) {
                binding.expirationDate.setVisibility(View.GONE);
                Crashlytics.logException(e);
            }
        } else {
            binding.buyButton.setVisibility(View.VISIBLE);
            binding.expirationDate.setVisibility(View.GONE);

            // Redeemable items show a redeem label and report onSkuSelected. Other items show the
            // store price and report onPurchaseRequested.
            if (skuDetails.isRedeemable()) {
                binding.buyButton.setText(getContext().getString(R.string.iap_redeem));
                binding.buyButton.setOnClickListener(view -> {
                    // The listener is read when the button is tapped, so if it is null the tap
                    // does nothing.
                    if (purchaseClickListener != null)
                        purchaseClickListener.onSkuSelected(skuDetails);
                });
            } else {
                binding.buyButton.setText(skuDetails.getPrice());
                binding.buyButton.setOnClickListener(view -> {
                    if (purchaseClickListener != null)
                        purchaseClickListener.onPurchaseRequested(skuDetails);
                });
            }
        }
    }


}
