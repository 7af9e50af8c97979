/*
 * Shows the details of one tournament: a TournamentHeaderView, the current user's position, points
 * and prize, and a vertical list of all rankings. showResults is the main entry point; it binds
 * the tournament through showTournament, then updates the user block, then fills the ranking
 * adapter. tournament and lastResults are kept so that, when the embedded header reports the
 * tournament as ended, the same data is drawn again in its ended layout and the finish is passed
 * on to the listener set here. showTournament also measures the widest prize text so every ranking
 * row shares one prize column width.
 */
package com.jalrabex.ui.tournament.details;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.databinding.TournamentDetailsViewBinding;
import app.wrapper.StringHolder;
import com.app.game.tournament.TournamentRepository;
import app.tournament.list.PrizeDisplayHelper;
import app.tournament.details.TournamentRankingAdapter;
import app.di.AppComponent;
import app.core2.AppServices;
import app.api.AppAttributes;
import tournament.TournamentResult;

import com.jalrabex.jalrabex.R;
import com.jalrabex.model.GameResultResponse;
import com.jalrabex.model.Tournament;
import com.jalrabex.model.TournamentRanking;
import com.jalrabex.service.tournaments.TournamentType;
import com.jalrabex.ui.settings.FaqActivity;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class TournamentDetailsView extends FrameLayout {

    public TournamentDetailsViewBinding binding;
    public TournamentHeaderView.FinishedListener finishedListener;
    public boolean showPlayAgain;
    public TournamentRankingAdapter adapter;
    public TournamentResult lastResults;
    public Tournament tournament;
    public Context context;

    public Bus eventBus;
    public Picasso picasso;
    public TournamentRepository tournamentRepository;
    public PrizeDisplayHelper prizeFormatter;

    public TournamentDetailsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        if (isInEditMode()) {
            LayoutInflater.from(getContext()).inflate(R.layout.custom_tournament_details_view, this);
            return;
        }

        AppComponent appComponent = (AppComponent) AppServices.component;
        appComponent.tournamentDetailsMembersInjector.injectMembers(this);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = TournamentDetailsViewBinding.inflate(inflater, this, true);

        // Index 0 of the styleable decides whether the play-again action may appear; it defaults
        // to false.
        TypedArray a = context.getTheme().obtainStyledAttributes(attributeSet, AppAttributes.TournamentDetailsView, 0, 0);

        try {
            showPlayAgain = a.getBoolean(0, false);
        } finally {
            a.recycle();
        }

        binding.rvRankings.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.rvRankings.setHasFixedSize(true);
        ArrayList<TournamentRanking> rankings = new ArrayList<>();
        // The adapter starts with an empty list and with the tournament field, which is still null
        // at this point; showTournament assigns the real tournament to it later.
        adapter = new TournamentRankingAdapter(context, tournamentRepository, prizeFormatter, picasso, rankings, tournament);
        binding.rvRankings.setAdapter(adapter);

        // Runs when the header's countdown reaches the end. It redraws the stored tournament and
        // the last results so the ended layout appears, then notifies the outer listener. Before
        // any results arrive, lastResults is null and updateRankingInfo returns without changes.
        binding.tournamentHeader.setOnTournamentFinishedListener(() -> {
            showTournament(tournament);
            updateRankingInfo(lastResults);
            if (finishedListener != null) {
                finishedListener.onFinished();
            }
        });
    }

    /**
     * showTournament has to run first because updateRankingInfo returns early while tournament is
     * null. A null rankings list leaves the previous rows in place; otherwise the rows and the
     * user's own ranking are replaced together.
     */
    public void showResults(TournamentResult result) {
        showTournament(result.tournament);

        updateRankingInfo(result);

        TournamentRanking myRanking = result.userRanking;
        ArrayList<TournamentRanking> tournamentRankings = result.rankings;

        if (tournamentRankings != null) {
            adapter.rankings.clear();
            adapter.rankings.addAll(tournamentRankings);
            adapter.myRanking = myRanking;
            adapter.notifyDataSetChanged();
        }
    }

    public void setOnTournamentFinishedListener(TournamentHeaderView.FinishedListener listener) {
        this.finishedListener = listener;
    }

    /**
     * Returns without changes until a tournament is bound and a result is given. The result is
     * remembered as lastResults for the finish callback.
     */
    public final void updateRankingInfo(TournamentResult result) {
        if (tournament == null || result == null) {
            return;
        }

        TournamentRanking ranking = result.userRanking;
        GameResultResponse.GameResult gameResult = result.gameResult;
        this.lastResults = result;

        // An ended tournament turns the points line into an upper-case results heading at 18sp and
        // hides the description and the title. The running branch sets caps and size explicitly,
        // so values from an earlier call are not carried over.
        if (TournamentType.isEnded(tournament)) {
            binding.tvDescription.setVisibility(GONE);
            binding.tvPoints.setText(context.getString(R.string.tournament_details_results));
            binding.tvPoints.setAllCaps(true);
            binding.tvPoints.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            binding.tvTitle.setVisibility(GONE);
        } else {
            binding.tvPoints.setAllCaps(false);
            binding.tvPoints.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            if (ranking != null) {
                binding.tvDescription.setVisibility(VISIBLE);
                int points = 0;
                // Points come from the latest game result when there is one, with -1 shown as 0,
                // and otherwise from the ranking. For example, a game result of 250 shows 250 even
                // if the ranking holds a different value.
                if (gameResult != null) {
                    points = gameResult.getTotalPoints() == -1 ? 0 : gameResult.getTotalPoints();
                } else {
                    points = ranking.getPoints();
                }

                binding.tvDescription.setText(context.getString(R.string.tournament_details_ranking_play_first_part, points));
                binding.tvPoints.setText(context.getString(R.string.tournament_details_ranking_play_second_part));
            } else {
                binding.tvDescription.setVisibility(GONE);
                binding.tvPoints.setText(R.string.tournament_details_ranking_not_played);
            }
        }

        if (ranking != null) {
            // A tie shows the info row, and its text is HTML rendered through Html.fromHtml.
            // Tapping the row opens the FAQ publication with the fixed id "7".
            if (result.tied) {
                binding.layoutInfo.setVisibility(VISIBLE);
                binding.layoutInfo.setOnClickListener(v -> this.context.startActivity(FaqActivity.newIntentForPublication(this.context, "7")));
                binding.tvStatus.setText(Html.fromHtml(this.context.getString(R.string.tournament_details_same_rank)));
            } else {
                binding.layoutInfo.setVisibility(GONE);
            }

            // Posted so it runs after layout, when the info row has a measured width; the
            // description and the points are then indented by that width.
            binding.layoutInfo.post(() -> {
                int startPadding = binding.layoutInfo.getWidth();
                binding.tvDescription.setPadding(startPadding, 0, 0,0);
                binding.tvPoints.setPadding(startPadding, 0, 0, 0);
            });

            // Starts from the tournament's main prize type with amount 0 and no material prize. A
            // payout on the ranking supplies type, amount and material. Without a payout, the rank
            // configured for the user's position supplies them, and if no rank matches, the main
            // prize type is shown with amount 0.
            Tournament.PrizeType type = tournament.getMainPrize().getPrizeType();
            int amount = 0;
            String material = null;
            if (ranking.getPayout() != null) {
                type = ranking.getPayout().getPrizeType();
                amount = ranking.getPayout().getPrizeAmount();
                material = ranking.getPayout().getMaterialPrize();
            } else {
                Tournament.TournamentRank rank = tournamentRepository.getRankForPosition(tournament, ranking.getRanking());
                if (rank != null) {
                    type = Tournament.PrizeType.getPrizeType(rank.getPrizeType());
                    amount = rank.getPrizeAmount();
                    material = rank.getMaterialPrize();
                }
            }

            // The prize text and its colour go into tvDate, and the user's points into tvPrize.
            prizeFormatter.setPrizeText(null, type, amount, material, binding.tvDate);
            prizeFormatter.setPrizeIcon(null, type, binding.ivBackground);
            binding.tvPrize.setText(context.getString(R.string.tournament_points, ranking.getPoints()));
            int color = prizeFormatter.getPrizeColor(type);
            binding.tvDate.setTextColor(color);
            binding.tvRankingPosition.setPosition(ranking.getRanking());
        } else {
            // Without a ranking the block shows zero points, position 0 and a zero prize of the
            // main prize type.
            Tournament.PrizeType type = tournament.getMainPrize().getPrizeType();
            binding.tvPrize.setText(context.getString(R.string.tournament_points, 0));
            binding.tvRankingPosition.setPosition(0);
            prizeFormatter.setPrizeText(null, type, 0, null, binding.tvDate);
            prizeFormatter.setPrizeIcon(null, type, binding.ivBackground);
            binding.tvDate.setTextColor(prizeFormatter.getPrizeColor(type));
        }
    }

    /**
     * Ignores null, so the previous tournament stays on screen. The tournament is given to the
     * header and to the ranking adapter before the column width is measured.
     */
    public final void showTournament(Tournament tournament) {
        if (tournament == null) {
            return;
        }

        this.tournament = tournament;
        binding.tournamentHeader.bindTournament(tournament);
        adapter.tournament = tournament;

        // Widest prize column: the prize texts (plus icon where not material) and the column label
        ArrayList<Tournament.TournamentRank> ranks = tournament.getRanks();
        Paint paint = new Paint();
        float textSize = adapter.context.getResources().getDimension(R.dimen.tournament_list_price_text);
        int maxWidth = 0;
        // Example: a prize text measuring 40px, plus an icon of 24px and a margin of 8px, gives
        // 72px for that rank. With no ranks, maxWidth stays 0 and the label width alone decides.
        for (Tournament.TournamentRank rank : ranks) {
            String prizeText = adapter.prizeFormatter.formatPrize(null, Tournament.PrizeType.getPrizeType(rank.getPrizeType()),
                    rank.getPrizeAmount(), rank.getMaterialPrize());
            paint.setTypeface(Typeface.SERIF);
            paint.setTextSize(textSize);
            int width = (int) paint.measureText(prizeText);
            if (!rank.getPrizeType().equals(Tournament.PrizeType.MATERIAL.getString())) {
                float iconSize = adapter.context.getResources().getDimension(R.dimen.tournament_list_price_icon_size);
                width = (int) (adapter.context.getResources().getDimension(R.dimen.tournament_list_price_icon_left_margin)
                        + iconSize + width);
            }
            maxWidth = Math.max(maxWidth, width);
        }
        Typeface typeface = Typeface.SERIF;
        float labelTextSize = adapter.context.getResources().getDimension(R.dimen.tournament_list_price_text);
        String label = adapter.context.getString(R.string.tournament_details_prize_label);
        Paint labelPaint = new Paint();
        labelPaint.setTypeface(typeface);
        labelPaint.setTextSize(labelTextSize);
        // The prize column is never narrower than its label text.
        adapter.itemWidth = Math.max((int) labelPaint.measureText(label), maxWidth);

        AppServices.loadDefaultImage2(context, binding.ivAvatar);
        // Play again is offered only for a running tournament and only when the XML attribute
        // allows it. Tapping the title posts the tournament uid as a StringHolder on the bus.
        if (!TournamentType.isEnded(tournament) && showPlayAgain) {
            binding.tvTitle.setOnClickListener(view -> eventBus.post(new StringHolder(tournament.getUid())));
            binding.tvTitle.setText(R.string.result_play_again);
            binding.vgContainer.setVisibility(VISIBLE);
        } else {
            binding.vgContainer.setVisibility(GONE);
        }
    }
}
