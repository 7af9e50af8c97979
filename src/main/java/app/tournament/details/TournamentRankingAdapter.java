/*
 * Backs a RecyclerView of tournament standings. Until the full list is loaded it shows three rows,
 * plus a show-all row at position 3 when more than three rankings exist. Tapping that row fetches
 * up to 100 rankings, sets rankingLoaded and redraws every row. Each ranking row shows the player,
 * points, rank and prize, with the prize taken from the ranking's payout or else from the
 * tournament's rank table. Rows can be drawn locked, and tapping a locked row opens a dialog
 * offering VIP.
 */
package app.tournament.details;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core2.AppServices;
import app.core2.ChallengeLauncher;
import app.databinding.TournamentRankingItemBinding;
import app.databinding.TournamentShowAllBinding;
import app.game.EventBus;
import com.app.game.tournament.TournamentRepository;
import app.tournament.list.PrizeDisplayHelper;

import com.jalrabex.App;
import com.jalrabex.jalrabex.R;
import com.jalrabex.common.ui.navigation.Navigation;
import com.jalrabex.common.ui.navigation.NavigationLink;
import com.jalrabex.model.PublicUser;
import com.jalrabex.model.Tournament;
import com.jalrabex.model.TournamentRanking;
import com.jalrabex.service.tournaments.TournamentType;
import com.jalrabex.utils.UnrecoverableException;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class TournamentRankingAdapter extends RecyclerView.Adapter {
    static {
        TournamentRankingAdapter.class.getName();
    }

    public TournamentRepository tournamentService;
    public PrizeDisplayHelper prizeFormatter;

    public Context context;
    public Picasso picasso;
    /**
     * Pixel size read from a dimension resource and cast to int; every profile image request is
     * resized to this square.
     */
    public int profileImageSize;
    /**
     * Stays 0 unless assigned from outside; each ranking row sets its price layout width to this
     * value plus 15.
     */
    public int itemWidth;
    /**
     * The adapter's own list: the constructor copies the given entries, so the show-all reload
     * clears only this list and not the caller's.
     */
    public ArrayList<TournamentRanking> rankings = new ArrayList<>();
    public Tournament tournament;
    /**
     * The current user's own ranking; while it is null or its rank is 0, a non-VIP user with 30 or
     * more minutes left sees every row locked.
     */
    public TournamentRanking myRanking;
    /**
     * False until the show-all fetch succeeds; it decides the item count, the view type at
     * position 3 and which row drops its divider.
     */
    public boolean rankingLoaded;

    public TournamentRankingAdapter(Context context, TournamentRepository tournamentService, PrizeDisplayHelper prizeFormatter, Picasso picasso, ArrayList<TournamentRanking> rankings, Tournament tournament) {
        this.context = context;
        this.tournamentService = tournamentService;
        this.tournament = tournament;
        this.prizeFormatter = prizeFormatter;
        this.rankings.addAll(rankings);
        this.picasso = picasso;
        this.profileImageSize = (int) context.getResources().getDimension(R.dimen.tournament_list_price_profile_image_size);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 3 exists before loading only when hasHiddenRankings adds the fourth item, so
        // this is the show-all row; after loading every row is a ranking.
        if (position == 3 && !rankingLoaded) {
            return 1;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        switch (viewType) {
            case 0:
                v = LayoutInflater.from(context).inflate(R.layout.item_tournament_ranking_normal, parent, false);
                return new RankingViewHolder(v);
            case 1:
                v = LayoutInflater.from(context).inflate(R.layout.item_tournament_ranking_show_all, parent, false);
                return new ShowAllViewHolder(v);
            default:
                // Only types 0 and 1 are produced by getItemViewType.
                throw new UnrecoverableException("View type not handled");
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RankingViewHolder) {
            TournamentRanking ranking = null;
            // Before loading, three rows are shown even with fewer rankings; the extra positions
            // bind with a null ranking, which shows the no-player text and 0 points.
            if (position < rankings.size()) {
                ranking = rankings.get(position);
            }
            RankingViewHolder rankingHolder = (RankingViewHolder) holder;
            boolean showDivider = true;
            // hasHiddenRankings already implies rankingLoaded is false, so this is position 2, the
            // row just above the show-all row, which drops its divider.
            if (hasHiddenRankings() && position == (rankingLoaded ? rankings.size() : 3) - 1) {
                showDivider = false;
            }
            ViewGroup.LayoutParams params = rankingHolder.binding.priceLayout.getLayoutParams();
            params.width = itemWidth + 15;
            rankingHolder.binding.priceLayout.setLayoutParams(params);

            rankingHolder.user = ranking != null ? ranking.getUser() : null;

            // Non-VIP users only see the players next to their own rank until the last 30 minutes.
            boolean displayUnknownPlayer =
                    (tournament == null || tournament.getClientSideTimeRemaining() >= TimeUnit.SECONDS.convert(30, TimeUnit.MINUTES)) &&
                    (App.instance.getCurrentUser() == null || !App.instance.getCurrentUser().isVIP()) &&
                    (myRanking == null || myRanking.getRanking() == 0 || App.instance.getCurrentUser() == null ||
                    position + 1 < myRanking.getRanking() - 1 || position + 1 > myRanking.getRanking() + 1);
            // Example: with own rank 5, ranks 4 to 6 (positions 3 to 5) stay visible and every
            // other row is locked; 30 minutes is compared as 1800, and a null tournament counts as
            // having time left.
            if (!displayUnknownPlayer) {
                // Unlocked rows open a challenge against that player; locked rows open the VIP
                // offer instead.
                rankingHolder.binding.getRoot().setOnClickListener(v -> rankingHolder.onRankingClick(v));
                rankingHolder.binding.resultPlayerLayout.setVisibility(View.VISIBLE);
                rankingHolder.binding.lockedOverlay.setVisibility(View.INVISIBLE);
                rankingHolder.binding.userNameText.setVisibility(View.VISIBLE);
                rankingHolder.binding.userPointsText.setVisibility(View.VISIBLE);
				// Holders are recycled, so the blurred background and the hidden texts left by a
				// locked binding have to be reset here.
				rankingHolder.binding.resultPlayerLayout.setBackground(null);

                // With no user, no image or an empty image path, the default profile image is
                // loaded at the same size.
                if (rankingHolder.user != null && rankingHolder.user.getProfileImage() != null && !AppServices.isEmpty(rankingHolder.user.getProfileImage().getPath())) {
                    RequestCreator request = picasso.load(rankingHolder.user.getProfileImage().getPath());
                    request.resize(profileImageSize, profileImageSize);
                    request.into(rankingHolder.binding.profileImage, null);
                } else {
                    RequestCreator request = picasso.load(R.drawable.default_profile_image_white_background);
                    request.resize(profileImageSize, profileImageSize);
                    request.into(rankingHolder.binding.profileImage, null);
                }

                if (rankingHolder.user != null) {
                    rankingHolder.binding.userNameText.setText(rankingHolder.user.getNickname());
                } else {
                    rankingHolder.binding.userNameText.setText(R.string.tournament_no_player);
                }
                if (ranking != null) {
                    rankingHolder.binding.userPointsText.setText(context.getString(R.string.tournament_points, ranking.getPoints()));
                } else {
                    rankingHolder.binding.userPointsText.setText(context.getString(R.string.tournament_points, 0));
                }
            } else {
                rankingHolder.binding.getRoot().setOnClickListener(v -> rankingHolder.onShowAllClick(v));
                rankingHolder.binding.lockedOverlay.setVisibility(View.VISIBLE);
                rankingHolder.binding.resultPlayerLayout.setBackground(context.getResources().getDrawable(R.drawable.blurry_ranking_name_points));
                rankingHolder.binding.userNameText.setVisibility(View.INVISIBLE);
                rankingHolder.binding.userPointsText.setVisibility(View.INVISIBLE);

                RequestCreator request = picasso.load(R.drawable.lock_blurry_ranking_blue_background);
                request.resize(profileImageSize, profileImageSize);
                request.into(rankingHolder.binding.profileImage, null);
            }
            // Prize views start hidden and are shown again only when a tournament is set.
            rankingHolder.binding.priceLabelText.setVisibility(View.INVISIBLE);
            rankingHolder.binding.priceText.setVisibility(View.INVISIBLE);
            rankingHolder.binding.priceIcon.setVisibility(View.INVISIBLE);

            // The tag holds the 1-based display position, whatever rank the ranking itself
            // reports.
            rankingHolder.binding.profileImage.setTag(position + 1);
            if (tournament != null) {
                // The rank shown falls back to position + 1 when the row has no ranking.
                int ranking2 = position + 1;
                if (ranking != null) {
                    ranking2 = ranking.getRanking();
                }
                rankingHolder.binding.positionText.setPosition(ranking2);
                // The prize type starts as the main prize's type; a payout overrides all three
                // values, and otherwise the rank table entry for ranking2 does. With neither, the
                // amount stays 0 and there is no material prize.
                Tournament.PrizeType prizeType = tournament.getMainPrize().getPrizeType();
                int prizeAmount = 0;
                String materialPrize = null;
                if (!(ranking == null || ranking.getPayout() == null)) {
                    prizeType = ranking.getPayout().getPrizeType();
                    prizeAmount = ranking.getPayout().getPrizeAmount();
                    materialPrize = ranking.getPayout().getMaterialPrize();
                } else {
                    Tournament.TournamentRank r = tournamentService.getRankForPosition(tournament, ranking2);
                    if (r != null) {
                        prizeType = Tournament.PrizeType.getPrizeType(r.getPrizeType());
                        prizeAmount = r.getPrizeAmount();
                        materialPrize = r.getMaterialPrize();
                    }
                }
                prizeFormatter.setPrizeText(null, prizeType, prizeAmount, materialPrize, rankingHolder.binding.priceText);
                prizeFormatter.setPrizeIcon(null, prizeType, rankingHolder.binding.priceIcon);
                rankingHolder.binding.priceText.setTextColor(prizeFormatter.getPrizeColor(prizeType));

                rankingHolder.binding.priceLabelText.setVisibility(View.VISIBLE);
                rankingHolder.binding.priceIcon.setVisibility(View.VISIBLE);
                rankingHolder.binding.priceText.setVisibility(View.VISIBLE);
                rankingHolder.binding.dividerView.setVisibility(showDivider ? View.VISIBLE : View.GONE);
            }
            // Only the first row shows a banner, reading winner once the tournament has ended and
            // current winner before that; the return skips the hide below.
            if (position == 0 && tournament != null) {
                rankingHolder.binding.winnerBannerText.setText(TournamentType.isEnded(tournament) ? context.getString(R.string.tournament_details_winner) : context.getString(R.string.tournament_details_current_winner));
                rankingHolder.binding.winnerBannerText.setVisibility(View.VISIBLE);
                return;
            }
            // Recycled holders may still show the banner from position 0, so every other row hides
            // it.
            rankingHolder.binding.winnerBannerText.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Example: 10 rankings not yet loaded give 3 + 1 = 4 items, 2 rankings give 3, and after
        // loading 10 rankings give 10.
        return (!rankingLoaded ? 3 : rankings.size()) + (hasHiddenRankings() ? 1 : 0);
    }

    public boolean hasHiddenRankings() {
        // Exactly three rankings fit in the three preview rows, so no show-all row is added.
        return rankings.size() > 3 && !rankingLoaded;
    }

    /**
     * Offers VIP for the live ranking; the positive button posts a Navigation to the booster
     * screen, scrolled to the VIP purchase category, and both buttons close the dialog.
     */
    public final void buildLiveRankingDialog() {
        AlertDialog.Builder b = new AlertDialog.Builder(context);
        b.setTitle(R.string.dialog_live_ranking_title);
        b.setMessage(R.string.dialog_live_ranking_description);
        b.setPositiveButton(R.string.dialog_live_ranking_get_vip, (dialog, whichButton) -> {
            EventBus.post(1, new Navigation(NavigationLink.NAVIGATION_BOOSTER).setScrollCategory(context.getString(R.string.purchase_subtitle_vip)));
            dialog.dismiss();
        });
        b.setNegativeButton(R.string.dialog_live_ranking_no_thanks, (dialog, whichButton) -> dialog.dismiss());
        b.create().show();
    }

    private class RankingViewHolder extends RecyclerView.ViewHolder {
        public PublicUser user;
        public TournamentRankingItemBinding binding;

        public RankingViewHolder(View v) {
            super(v);
            binding = TournamentRankingItemBinding.bind(v);
        }

        public void onRankingClick(View v) {
            // Empty slots have no user, so tapping them does nothing; the context must be an
            // Activity or the cast fails.
            if (user != null) {
                ChallengeLauncher.openChallenge((Activity) TournamentRankingAdapter.this.context, user, null);
            }
        }

        public void onShowAllClick(View v) {
            buildLiveRankingDialog();
        }
    }

    private class ShowAllViewHolder extends RecyclerView.ViewHolder {
        public TournamentShowAllBinding binding;

        public ShowAllViewHolder(View v) {
            super(v);
            binding = TournamentShowAllBinding.bind(v);

            // The row swaps its label for a progress indicator; failure restores the label so the
            // user can tap again, and nothing is fetched when no tournament is set.
            binding.rootLayout.setOnClickListener(v1 -> {
                binding.showAllLayout.setVisibility(View.INVISIBLE);
                binding.loadingProgress.setVisibility(View.VISIBLE);
                if (tournament != null) {
                    tournamentService.loadTournamentRankings(tournament.getUid(), 100).subscribe(rankings1 -> {
                        rankingLoaded = true;
                        TournamentRanking r = myRanking;
                        TournamentRankingAdapter.this.rankings.clear();
                        TournamentRankingAdapter.this.rankings.addAll(rankings1);
                        myRanking = r;
                        // A full refresh is used because the item count and the view type at
                        // position 3 change together once rankingLoaded is true.
                        notifyDataSetChanged();
                    }, throwable -> {
                        binding.showAllLayout.setVisibility(View.VISIBLE);
                        binding.loadingProgress.setVisibility(View.INVISIBLE);
                    });
                }
            });
        }
    }
}
