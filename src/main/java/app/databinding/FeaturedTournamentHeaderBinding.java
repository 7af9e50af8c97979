/*
 * Abstract binding for the custom_featured_tournament_header_view layout. It holds final, typed
 * references to the nine header views: the play button, two dividers, the profile image, the
 * ranking frame, the pager bullets, the header list, and the points and position texts. A concrete
 * subclass finds each view in the inflated tree and passes it to the constructor. The constructor
 * hands the binding component, root and local field count to ViewDataBinding first, then stores
 * the views. Callers get an instance from inflate and read the public fields.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalrabex.jalrabex.R;
import com.jalrabex.common.ui.PagerBullet;
import com.jalrabex.ui.tournament.details.RankingPositionTextView;

import android.databinding.DataBindingUtil;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FeaturedTournamentHeaderBinding extends ViewDataBinding {

    /**
     * Parameters follow the alphabetical order of the field names, not the layout order, and a
     * subclass must cast its views into these slots in the same order. Two View slots and two
     * TextView slots sit side by side, so swapping them still compiles but wires the wrong view.
     */
    public FeaturedTournamentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView buttonPlay
        , View dividerEnd
        , View dividerStart
        , CircleImageView ivUserProfile
        , FrameLayout layoutUserRanking
        , PagerBullet pagerBullet
        , RecyclerView rvTournamentHeader
        , TextView tvUserPoints
        , RankingPositionTextView tvUserPosition
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonPlay = buttonPlay;
        this.dividerEnd = dividerEnd;
        this.dividerStart = dividerStart;
        this.ivUserProfile = ivUserProfile;
        this.layoutUserRanking = layoutUserRanking;
        this.pagerBullet = pagerBullet;
        this.rvTournamentHeader = rvTournamentHeader;
        this.tvUserPoints = tvUserPoints;
        this.tvUserPosition = tvUserPosition;
    }

    //holder view variables
    @NonNull
    public final TextView buttonPlay;
    @NonNull
    public final View dividerEnd;
    @NonNull
    public final View dividerStart;
    @NonNull
    public final CircleImageView ivUserProfile;
    @NonNull
    public final FrameLayout layoutUserRanking;
    @NonNull
    public final PagerBullet pagerBullet;
    @NonNull
    public final RecyclerView rvTournamentHeader;
    @NonNull
    public final TextView tvUserPoints;
    @NonNull
    public final RankingPositionTextView tvUserPosition;

    /**
     * Inflates custom_featured_tournament_header_view with DataBindingUtil's default component.
     * When root is null, attachToRoot has no effect and the view comes back unattached. The cast
     * succeeds only if the binding created for this layout is of this type.
     */
    public static FeaturedTournamentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (FeaturedTournamentHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.custom_featured_tournament_header_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
