/*
 * Holds typed references to the images, overlay, info container and remaining-time and price
 * labels of a tournament header, and inflates R.layout.custom_tournament_header_view. A subclass
 * such as FeaturedTournamentBinding finds the views in its layout and passes them to the
 * constructor in parameter order, which stores nine of them as public fields.
 */
package app.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrabex.jalrabex.R;

public abstract class TournamentHeaderViewBinding extends ViewDataBinding {

    public final ImageView ivFeatured;
    public final ImageView ivIcon;
    public final ImageView ivInfo;
    public final FrameLayout vgOverlay;
    public final RelativeLayout layoutTournamentInfo;
    public final TextView tvRemainingTitle;
    public final TextView tvRemainingValue;
    public final TextView tvPriceTitle;
    public final TextView tvPriceValue;

    /**
     * Each stored parameter goes straight into the field of the same name, so the caller's
     * argument order alone decides which view each field holds; null arguments give null fields.
     */
    public TournamentHeaderViewBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivFeatured, ImageView ivIcon,
                                          ImageView ivInfo, FrameLayout vgOverlay, LinearLayout layoutRemainingTime, RelativeLayout layoutTournamentInfo,
                                          TextView tvRemainingTitle, TextView tvDescription, TextView tvRemainingValue, TextView tvPriceTitle, TextView tvPriceValue) {
        super(bindingComponent, root, localFieldCount);
        this.ivFeatured = ivFeatured;
        this.ivIcon = ivIcon;
        this.ivInfo = ivInfo;
        this.vgOverlay = vgOverlay;
        this.layoutTournamentInfo = layoutTournamentInfo;
        this.tvRemainingTitle = tvRemainingTitle;
        this.tvRemainingValue = tvRemainingValue;
        this.tvPriceTitle = tvPriceTitle;
        this.tvPriceValue = tvPriceValue;
    }

    /**
     * Inflates R.layout.custom_tournament_header_view with the default binding component; if
     * attachToRoot is true the inflated view is added to root.
     */
    public static TournamentHeaderViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.custom_tournament_header_view, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

}
