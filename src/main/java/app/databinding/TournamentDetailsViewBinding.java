/*
 * Holds typed references to the views of the tournament details screen, including the rankings
 * RecyclerView, the header view and the rank, points and prize labels, and inflates
 * R.layout.custom_tournament_details_view. A subclass such as TournamentRankingBinding finds these
 * views in its own layout and passes them to the constructor by position. The constructor keeps
 * thirteen of them as public fields, so callers reach the views directly without looking them up
 * by id.
 */
package app.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrabex.jalrabex.R;
import com.jalrabex.ui.tournament.details.RankingPositionTextView;
import com.jalrabex.ui.tournament.details.TournamentHeaderView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class TournamentDetailsViewBinding extends ViewDataBinding {

    public final TextView tvTitle;
    public final ImageView ivBackground;
    public final CircleImageView ivAvatar;
    public final FrameLayout vgContainer;
    public final RecyclerView rvRankings;
    public final TournamentHeaderView tournamentHeader;
    public final TextView tvDate;
    public final TextView tvStatus;
    public final TextView tvPrize;
    public final RankingPositionTextView tvRankingPosition;
    public final TextView tvPoints;
    public final TextView tvDescription;
    public final LinearLayout layoutInfo;

    /**
     * Fields are filled by parameter position only, so a subclass that reorders its arguments
     * changes what tvTitle, tvPrize and the other fields refer to; a null argument becomes a null
     * field.
     */
    public TournamentDetailsViewBinding(Object bindingComponent, View root, int localFieldCount,
            TextView tvTitle, ImageView ivBg, ImageView ivBackground, CircleImageView ivAvatar, FrameLayout vgContainer,
            LinearLayout layoutUserRanking, RelativeLayout layoutTournamentInfo, RelativeLayout layoutResult,
            RecyclerView rvRankings, TournamentHeaderView tournamentHeader, TextView tvDate,
            TextView tvPrizeLabel, TextView tvStatus, TextView tvPrize, RankingPositionTextView tvRankingPosition,
            TextView tvPoints, TextView tvDescription, LinearLayout layoutInfo) {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
        this.ivBackground = ivBackground;
        this.ivAvatar = ivAvatar;
        this.vgContainer = vgContainer;
        this.rvRankings = rvRankings;
        this.tournamentHeader = tournamentHeader;
        this.tvDate = tvDate;
        this.tvStatus = tvStatus;
        this.tvPrize = tvPrize;
        this.tvRankingPosition = tvRankingPosition;
        this.tvPoints = tvPoints;
        this.tvDescription = tvDescription;
        this.layoutInfo = layoutInfo;
    }

    /**
     * Inflates R.layout.custom_tournament_details_view with the default component; the library
     * decides which concrete binding instance comes back for that layout.
     */
    public static TournamentDetailsViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.custom_tournament_details_view, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

}
