/*
 * Exposes the button, two images, progress bar, coin amount, title, description and root frame of
 * the redeem detail layout as final fields. inflate builds an instance from that layout through
 * ViewDataBinding.inflateInternal with the default component.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import at.norvatix.views.A3FixedAspectRatioLayout;

import com.jalrabex.jalrabex.R;
import com.jalrabex.common.ui.CoinTextView;

public abstract class FragmentRedeemDetailBinding extends ViewDataBinding {
    public final Button button;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ProgressBar progressBar;
    public final CoinTextView tvCoinAmount;
    public final TextView tvTitle;
    public final TextView description;
    public final FrameLayout vgRoot;

    /**
     * Ten views arrive by position after localFieldCount, and eight of them are stored. The order
     * must stay in step with the subclass's call; for example, vgRoot is ninth, between view2 and
     * the A3FixedAspectRatioLayout view.
     */
    public FragmentRedeemDetailBinding(Object bindingComponent, View root, int localFieldCount, Button button, ImageView firstImage, ImageView secondImage, ProgressBar progressBar, CoinTextView tvCoinAmount, TextView tvTitle, TextView description, FrameLayout view2, FrameLayout vgRoot, A3FixedAspectRatioLayout view) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.progressBar = progressBar;
        this.tvCoinAmount = tvCoinAmount;
        this.tvTitle = tvTitle;
        this.description = description;
        this.vgRoot = vgRoot;
    }

    /**
     * The cast assumes inflateInternal maps this layout id to this binding type. attachToRoot
     * controls whether the root view is added to root.
     */
    public static FragmentRedeemDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentRedeemDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_redeem_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
