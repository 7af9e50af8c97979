/*
 * Gives typed access to the twelve views of one ranking row: the position, profile image, name and
 * points texts, the locked overlay, the price group with its label, value and icon, the winner
 * banner and the divider. bind wraps a view already inflated from the normal ranking item layout,
 * using the data binding library's default component. The constructor stores every argument in a
 * field of the same name, so parameter order alone decides which view lands in which field.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import android.databinding.DataBindingUtil;
import com.jalrabex.jalrabex.R;

abstract public class TournamentRankingItemBinding extends ViewDataBinding {

    // views
    public final View dividerView;
    public final ImageView priceIcon;
    public final de.hdodenhof.circleimageview.CircleImageView profileImage;
    public final android.widget.FrameLayout lockedOverlay;
    /**
     * LinearLayout here is the imported android.widget.LinearLayout, the same type as
     * resultPlayerLayout.
     */
    public final LinearLayout priceLayout;
    public final android.widget.LinearLayout resultPlayerLayout;
    public final android.widget.TextView userNameText;
    public final android.widget.TextView userPointsText;
    public final com.jalrabex.ui.tournament.details.RankingPositionTextView positionText;
    public final android.widget.TextView priceText;
    public final android.widget.TextView priceLabelText;
    public final android.widget.TextView winnerBannerText;

    public TournamentRankingItemBinding(Object bindingComponent, View root, int localFieldCount
        , View dividerView
        , ImageView priceIcon
        , de.hdodenhof.circleimageview.CircleImageView profileImage
        , android.widget.FrameLayout lockedOverlay
        , LinearLayout priceLayout
        , android.widget.LinearLayout resultPlayerLayout
        , android.widget.TextView userNameText
        , android.widget.TextView userPointsText
        , com.jalrabex.ui.tournament.details.RankingPositionTextView positionText
        , android.widget.TextView priceText
        , android.widget.TextView priceLabelText
        , android.widget.TextView winnerBannerText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.dividerView = dividerView;
        this.priceIcon = priceIcon;
        this.profileImage = profileImage;
        this.lockedOverlay = lockedOverlay;
        this.priceLayout = priceLayout;
        this.resultPlayerLayout = resultPlayerLayout;
        this.userNameText = userNameText;
        this.userPointsText = userPointsText;
        this.positionText = positionText;
        this.priceText = priceText;
        this.priceLabelText = priceLabelText;
        this.winnerBannerText = winnerBannerText;
    }

    /**
     * The view must come from item_tournament_ranking_normal, because the cast assumes the library
     * returns the binding for that layout.
     */
    public static TournamentRankingItemBinding bind(View view) {
        return (TournamentRankingItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_tournament_ranking_normal);
    }
}
