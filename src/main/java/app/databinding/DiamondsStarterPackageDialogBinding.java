/*
 * Holds typed references to the timer, price, bonus, description and close views of the starter
 * package dialog and inflates that dialog layout. A subclass such as DiamondsDealDialogBinding
 * finds the views and passes them to the constructor by position, which stores six of them as
 * fields.
 */
package app.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrabex.jalrabex.R;

public abstract class DiamondsStarterPackageDialogBinding extends ViewDataBinding {

    public final TextView tvTimer;
    public final TextView tvDealPrice;
    public final TextView tvInsteadOfPrice;
    public final TextView tvPacketBonusAmount;
    public final TextView tvPurchaseDescription;
    public final FrameLayout vgClose;

    /**
     * Each stored argument is kept exactly as given, so a null from the caller becomes a null
     * field; argument order, not view id, decides which view a field holds.
     */
    public DiamondsStarterPackageDialogBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivClose,
                                                  TextView tvTimer, TextView tvDealPrice, TextView tvInsteadOfPrice,
                                                  TextView tvPacketBonusAmount, TextView tvPurchaseDescription, FrameLayout vgClose,
                                                  FrameLayout vgPatch, FrameLayout vgShowVideo) {
        super(bindingComponent, root, localFieldCount);
        this.tvTimer = tvTimer;
        this.tvDealPrice = tvDealPrice;
        this.tvInsteadOfPrice = tvInsteadOfPrice;
        this.tvPacketBonusAmount = tvPacketBonusAmount;
        this.tvPurchaseDescription = tvPurchaseDescription;
        this.vgClose = vgClose;
    }

    /**
     * Inflates R.layout.dialog_diamonds_starter_package with the default component; the library
     * decides which concrete binding instance is returned for that layout.
     */
    public static DiamondsStarterPackageDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.dialog_diamonds_starter_package, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

}
