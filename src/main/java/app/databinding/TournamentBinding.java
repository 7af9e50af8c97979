/*
 * Abstract binding for the fragment_tournament layout. Its constructor accepts fourteen views: a
 * refresh container, the featured header, four TournamentRecyclerView lists, progress and
 * empty-state views, and an account-validation group. It hands the component, root and local field
 * count to ViewDataBinding, then stores eleven of those views in final fields. Callers get an
 * instance from inflate and drive the lists, the refresh control and the visibility of the
 * progress, empty and validation views through these fields.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrabex.jalrabex.R;
import com.jalrabex.ui.tournament.FeaturedTournamentHeaderView;
import com.jalrabex.ui.tournament.TournamentRecyclerView;

import android.databinding.DataBindingUtil;

public abstract class TournamentBinding extends ViewDataBinding {

    /**
     * Parameters are alphabetical by field name. The four TournamentRecyclerView slots share a
     * type, so their order (coins, ended, gems, material) decides which list each field ends up
     * holding. A subclass must pass its casts in exactly this sequence.
     */
    public TournamentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View bottomMargin
        , FeaturedTournamentHeaderView featuredTournamentView
        , ImageView ivAccountNotActive
        , LinearLayout layoutContent
        , ProgressBar progress
        , TournamentRecyclerView rvCoinsTournaments
        , TournamentRecyclerView rvEndedTournaments
        , TournamentRecyclerView rvGemsTournaments
        , TournamentRecyclerView rvMaterialTournaments
        , SwipeRefreshLayout swiperefresh
        , TextView tvActivateAccount
        , TextView tvEmptyTournaments
        , FrameLayout vgRefresh
        , RelativeLayout vgValidateAccount
        ) {
        // ViewDataBinding must be set up first. Only after that are the view arguments copied into
        // the final fields below.
        super(_bindingComponent, _root, _localFieldCount);
        this.featuredTournamentView = featuredTournamentView;
        this.layoutContent = layoutContent;
        this.progress = progress;
        this.rvCoinsTournaments = rvCoinsTournaments;
        this.rvEndedTournaments = rvEndedTournaments;
        this.rvGemsTournaments = rvGemsTournaments;
        this.rvMaterialTournaments = rvMaterialTournaments;
        this.swiperefresh = swiperefresh;
        this.tvEmptyTournaments = tvEmptyTournaments;
        this.vgRefresh = vgRefresh;
        this.vgValidateAccount = vgValidateAccount;
    }

    //holder view variables
    @NonNull
    public final FeaturedTournamentHeaderView featuredTournamentView;
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TournamentRecyclerView rvCoinsTournaments;
    @NonNull
    public final TournamentRecyclerView rvEndedTournaments;
    @NonNull
    public final TournamentRecyclerView rvGemsTournaments;
    @NonNull
    public final TournamentRecyclerView rvMaterialTournaments;
    @NonNull
    public final SwipeRefreshLayout swiperefresh;
    @NonNull
    public final TextView tvEmptyTournaments;
    @NonNull
    public final FrameLayout vgRefresh;
    @NonNull
    public final RelativeLayout vgValidateAccount;

    /**
     * Inflates fragment_tournament with the default binding component. With a null root,
     * attachToRoot is ignored and the tree is returned unattached.
     */
    public static TournamentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (TournamentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tournament, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
