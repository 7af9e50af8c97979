/*
 * A header card for one tournament: the tournament image, its main prize, and a countdown that
 * turns into an ended label with a date. XML attributes choose the image variant, a full-bleed
 * overlay style and whether the description shows. bindTournament draws everything and then calls
 * updateRemainingTime, which the CountdownTickEvent on the bus also calls while the view is
 * attached. When the countdown first finds the tournament ended, it sets ended and calls the
 * FinishedListener; TournamentDetailsView uses that call to redraw its own content.
 */
package com.jalrabex.ui.tournament.details;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.databinding.TournamentHeaderViewBinding;
import app.tournament.list.TournamentListAdapter;
import app.tournament.list.PrizeDisplayHelper;
import app.format.DurationFormatter;
import app.di.AppComponent;
import app.core2.AppServices;
import app.api.AppAttributes;

import com.jalrabex.jalrabex.R;
import com.jalrabex.model.Tournament;
import com.jalrabex.service.tournaments.TournamentType;
import com.jalrabex.ui.settings.FaqActivity;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.concurrent.TimeUnit;

public class TournamentHeaderView extends FrameLayout {

    public TournamentHeaderViewBinding binding;
    public FinishedListener finishedListener;
    public Tournament tournament;
    public boolean ended;
    public boolean fullBleed;
    public boolean showDescription;
    public int imageType;

    public TournamentListAdapter.OnTournamentClickListener detailsClickListener;

    public Bus eventBus;
    public DurationFormatter timeFormatter;
    public Picasso picasso;
    public PrizeDisplayHelper prizeFormatter;

    public Context context;

    public TournamentHeaderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        if (isInEditMode()) {
            LayoutInflater.from(getContext()).inflate(R.layout.custom_tournament_header_view, this);
            return;
        }

        AppComponent appComponent = (AppComponent) AppServices.component;
        appComponent.tournamentHeaderMembersInjector.injectMembers(this);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = TournamentHeaderViewBinding.inflate(inflater, this, true);

        // Attribute indices: 0 picks the image variant (default 3, which selectImageUrl treats as
        // the featured image), 1 turns on full-bleed, and 2 shows the description.
        TypedArray a = context.getTheme().obtainStyledAttributes(attributeSet, AppAttributes.TournamentHeaderView, 0, 0);

        try {
            fullBleed = a.getBoolean(1, false);
            showDescription = a.getBoolean(2, false);
            imageType = a.getInt(0, 3);
        } finally {
            a.recycle();
        }

        this.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Tapping the icon opens the FAQ publication with the fixed id "87".
        binding.ivIcon.setOnClickListener(v -> {
            this.context.startActivity(FaqActivity.newIntentForPublication(this.context, "87"));
        });
    }

    /**
     * A null tournament hides the header and leaves the previously stored tournament in place.
     */
    public void bindTournament(final Tournament tournament) {
         if (tournament == null) {
            setVisibility(GONE);
        } else {
            this.tournament = tournament;
            // Full-bleed removes the info panel's background and shows the overlay. Otherwise the
            // panel gets the black_40 colour as its background and the overlay is hidden.
            // setBackground only exists from API 16, so older devices use setBackgroundDrawable.
            if (fullBleed) {
                binding.vgOverlay.setVisibility(VISIBLE);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    binding.layoutTournamentInfo.setBackground(null);
                } else {
                    binding.layoutTournamentInfo.setBackgroundDrawable(null);
                }
                binding.vgOverlay.setVisibility(VISIBLE);
            } else {
                Drawable background = ContextCompat.getDrawable(context, R.color.black_40);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    binding.layoutTournamentInfo.setBackground(background);
                } else {
                    binding.layoutTournamentInfo.setBackgroundDrawable(background);
                }
                binding.vgOverlay.setVisibility(GONE);
            }

            if (showDescription) {
                binding.tvRemainingTitle.setText(tournament.getDescription());
                binding.tvRemainingTitle.setVisibility(VISIBLE);
            } else {
                binding.tvRemainingTitle.setVisibility(GONE);
            }
            binding.tvRemainingTitle.setVisibility(showDescription ? VISIBLE : GONE);

            RequestCreator creator = picasso.load(selectImageUrl(tournament));
            creator.noPlaceholder();
            creator.into(binding.ivFeatured, null);
            // The currency code and prize type come from the tournament itself, while the amount
            // and the material prize come from its main prize.
            String currencyCode = tournament.getMonetaryValue();
            Tournament.PrizeType type = Tournament.PrizeType.getPrizeType(tournament.getPrizeType());
            int amount = tournament.getMainPrize().getPrizeAmount();
            String material = tournament.getMainPrize().getMaterialPrize();

            prizeFormatter.setPrizeText(currencyCode, type, amount, material, binding.tvRemainingValue);
            prizeFormatter.setPrizeIcon(currencyCode, type, binding.ivInfo);

            int color = context.getResources().getColor(R.color.white_00);
            binding.tvRemainingValue.setTextColor(color);
            // Draws the countdown or the ended state at once instead of waiting for the next tick.
            updateRemainingTime(tournament);
            // The listener field is read at click time, so setOnTournamentDetailsClick may also be
            // called after binding.
            binding.ivFeatured.setOnClickListener(v -> {
                if (detailsClickListener != null) {
                    detailsClickListener.onTournamentClicked(tournament);
                }
            });

            setVisibility(VISIBLE);
        }
    }

    /**
     * 1 selects the list image and 2 the details image; every other value, including the default
     * 3, selects the featured image.
     */
    public String selectImageUrl(Tournament tournament) {
        switch (imageType) {
            case 1:
                return tournament.getImageUrl();
            case 2:
                return tournament.getImageUrlDetails();
        }

        return tournament.getImageUrlFeatured();
    }

    /**
     * The view gets countdown ticks only while it is attached; detaching unregisters it.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        eventBus.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        eventBus.unregister(this);
    }

    /**
     * Each tick refreshes the countdown for the bound tournament; before any bind the tournament
     * is null and the update returns at once.
     */
    @Subscribe
    public void onTournamentUpdateCountEvent(TournamentListAdapter.CountdownTickEvent event) {
        updateRemainingTime(tournament);
    }

    public void setOnTournamentDetailsClick(TournamentListAdapter.OnTournamentClickListener clickListener) {
        this.detailsClickListener = clickListener;
    }

    public void setOnTournamentFinishedListener(FinishedListener listener) {
        this.finishedListener = listener;
    }

    /**
     * Once ended is true, every later call returns immediately, and this class only ever sets it
     * to true. So the ended label and the FinishedListener fire at most once, unless ended is
     * reset from outside. This also keeps TournamentDetailsView's finish callback, which binds
     * this header again, from triggering itself a second time.
     */
    public final void updateRemainingTime(Tournament tournament) {
        if (tournament == null || ended) {
            return;
        }

        this.tournament = tournament;
        if (!TournamentType.isEnded(tournament)) {
            // The remaining seconds are truncated to int and formatted. The result goes through
            // Html.fromHtml because the formatter's output is read as markup.
            final int remainingTime = (int) tournament.getClientSideTimeRemaining();
            SpannableStringBuilder timeLeft = timeFormatter.formatDuration(remainingTime, TimeUnit.SECONDS);
            binding.tvPriceValue.setText(Html.fromHtml(timeLeft.toString()));
            binding.tvPriceTitle.setText(R.string.tournament_remaining_time);
        } else {
            ended = true;
            binding.tvPriceTitle.setText(R.string.tournament_card_overlay_ended);
            // Shows endedAt, falling back to willEndAt when endedAt is null, in bold.
            binding.tvPriceValue.setText(timeFormatter.formatDate(tournament.getEndedAt() != null ? tournament.getEndedAt() : tournament.getWillEndAt()));
            binding.tvPriceValue.setTypeface(Typeface.DEFAULT_BOLD);
            if (finishedListener != null) {
                finishedListener.onFinished();
            }
        }
    }

    /**
     * Called by updateRemainingTime the first time it sees the bound tournament as ended.
     */
    public interface FinishedListener {
        void onFinished();
    }
}
