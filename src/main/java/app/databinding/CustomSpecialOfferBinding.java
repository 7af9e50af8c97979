/*
 * Holds the views of the custom_special_offer layout as non-null final fields and provides
 * inflate() to create a binding for that layout. The constructor assigns each field once from
 * views that a concrete subclass looks up, so the fields never change afterwards. Callers set
 * text, images and click handlers on these views directly.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrabex.jalrabex.R;

import android.databinding.DataBindingUtil;

import me.grantland.widget.AutofitTextView;

public abstract class CustomSpecialOfferBinding extends ViewDataBinding {
    
    @NonNull
    public final AutofitTextView buyButton;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final AutofitTextView descriptionText;
    @NonNull
    public final ImageView offerImage;
    @NonNull
    public final TextView regularPricesText;
    @NonNull
    public final TextView showAllFeaturesText;
    @NonNull
    public final AutofitTextView titleText;
    public CustomSpecialOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView closeButton, ImageView offerImage,
        LinearLayout bottomOffersLayout,
        AutofitTextView buyButton, AutofitTextView descriptionText,
        TextView regularPricesText, TextView showAllFeaturesText, AutofitTextView titleText
    ) {
        // The base class receives the root view and the number of observed local fields. The
        // concrete subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
            this.closeButton = closeButton;
            this.offerImage = offerImage;
            this.buyButton = buyButton;
            this.descriptionText = descriptionText;
            this.regularPricesText = regularPricesText;
            this.showAllFeaturesText = showAllFeaturesText;
            this.titleText = titleText;
    }
    
    @NonNull
    public static CustomSpecialOfferBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates R.layout.custom_special_offer with the library's default
        // component and returns the binding built for it, cast to this type. With a null root the
        // view is left unattached, whatever attachToRoot says.
        return (CustomSpecialOfferBinding) ViewDataBinding.inflateInternal(inflater, R.layout.custom_special_offer, root,
            attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
