/*
 * Exposes the buy button, image, expiration text, description, title and root layout of one
 * purchase row as final fields. An inflate factory builds the row and binding together.
 */
package app.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrabex.jalrabex.R;

public abstract class ItemIapOtherBinding extends ViewDataBinding {

    public final Button buyButton;

    public final ImageView purchaseImage;

    public final TextView expirationDate;

    public final TextView purchaseDescription;

    public final TextView purchaseTitle;

    public final LinearLayout root;

    /**
     * Takes seven views but stores six. The frameLayout argument is not kept, and the three
     * TextView parameters share a type, so their order must match exactly.
     */
    public ItemIapOtherBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buyButton, ImageView purchaseImage, TextView expirationDate, TextView purchaseDescription, TextView purchaseTitle, LinearLayout root, FrameLayout frameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buyButton = buyButton;
        this.purchaseImage = purchaseImage;
        this.expirationDate = expirationDate;
        this.purchaseDescription = purchaseDescription;
        this.purchaseTitle = purchaseTitle;
        this.root = root;
    }

    /**
     * Inflates item_iap_other with the default component and casts the result to this abstract
     * type.
     */
    public static ItemIapOtherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemIapOtherBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_iap_other, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
