/*
 * Holds a redeem card's image, payment image, coin text, background frame and aspect-ratio root as
 * final fields. A static inflate builds the layout and binding together.
 */
package app.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import at.norvatix.views.A3FixedAspectRatioLayout;

import com.jalrabex.jalrabex.R;
import com.jalrabex.common.ui.CoinTextView;

public abstract class ItemRedeemBinding extends ViewDataBinding {

    public final ImageView cardImage;

    public final ImageView paypalImage;

    public final CoinTextView coinsText;

    public final FrameLayout backgroundLayout;

    public final A3FixedAspectRatioLayout root;

    /**
     * All five arguments are stored. The two ImageView parameters share a type, so passing them in
     * the wrong order would compile but swap the fields.
     */
    public ItemRedeemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cardImage, ImageView paypalImage, CoinTextView coinsText, FrameLayout backgroundLayout, A3FixedAspectRatioLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardImage = cardImage;
        this.paypalImage = paypalImage;
        this.coinsText = coinsText;
        this.backgroundLayout = backgroundLayout;
        this.root = root;
    }

    /**
     * Inflates item_redeem with the default binding component. attachToRoot works as it does with
     * LayoutInflater, and the cast assumes this layout yields a redeem binding.
     */
    public static ItemRedeemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemRedeemBinding) ViewDataBinding.inflateInternal(
            inflater, 
            R.layout.item_redeem, 
            root, 
            attachToRoot, 
            DataBindingUtil.getDefaultComponent());
    }
}
