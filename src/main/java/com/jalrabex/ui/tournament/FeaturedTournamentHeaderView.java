/*
 * Shows a horizontally paged carousel of featured tournament entries together with the current
 * user's ranking, points and profile picture for whichever entry is snapped into view.
 * showFeaturedTournaments fills the adapter and attaches a start-gravity snap helper whose
 * callback rebinds the play button, the ranking block and the pager bullets. It also starts an
 * RxJava interval that advances the list automatically. While attached, the view listens on the
 * Otto bus so profile updates reload the picture; on detach it unregisters and disposes the timer.
 * timerDisposable is the state that startAutoScroll, disposeTimer and the scroll listener share.
 */
package com.jalrabex.ui.tournament;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.databinding.FeaturedTournamentHeaderBinding;
import c.c.a.snap.LinearGravitySnapHelper;
import app.wrapper.StringHolder;
import app.wrapper.user.UserHolder;
import app.tournament.list.ScrollStateListener;
import app.tournament.list.TournamentListAdapter;
import app.tournament.list.TournamentHeaderAdapter;
import app.di.AppComponent;
import app.core2.AppServices;

import com.jalrabex.App;
import com.jalrabex.jalrabex.R;
import com.jalrabex.model.Tournament;
import com.jalrabex.model.TournamentRanking;
import com.jalrabex.service.tournaments.TournamentType;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import tournament.TournamentEntry;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class FeaturedTournamentHeaderView extends FrameLayout {

    public FeaturedTournamentHeaderBinding binding;

    public Bus eventBus;
    public Picasso picasso;

    public TournamentListAdapter.OnTournamentClickListener detailsClickListener;
    public TournamentHeaderAdapter adapter;
    public Disposable timerDisposable;
    private ScrollStateListener scrollStateListener;
    public LinearLayoutManager layoutManager;
    public Context context;

    /**
     * In the layout editor only the static layout is inflated and injection is skipped, so
     * eventBus, picasso and binding stay unset there; the attach and detach callbacks check
     * isInEditMode for that reason.
     */
    public FeaturedTournamentHeaderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (isInEditMode()) {
            LayoutInflater.from(getContext()).inflate(R.layout.custom_featured_tournament_header_view, this);
            return;
        }

        AppComponent appComponent = (AppComponent) AppServices.component;
        appComponent.featuredTournamentHeaderMembersInjector.injectMembers(this);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = FeaturedTournamentHeaderBinding.inflate(inflater, this, true);

        // The ranking block, the carousel and the dividers start invisible rather than gone, so
        // they keep their space until showFeaturedTournaments and showRanking reveal them.
        binding.layoutUserRanking.setVisibility(INVISIBLE);
        binding.rvTournamentHeader.setVisibility(INVISIBLE);
        binding.dividerStart.setVisibility(INVISIBLE);
        binding.dividerEnd.setVisibility(INVISIBLE);

        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        binding.rvTournamentHeader.setLayoutManager(layoutManager);
    }

    /**
     * Falls back to the bundled default image when the user has no picture (null or empty string).
     * Otherwise it loads the picture URL, with the default image as placeholder while it
     * downloads. Called from the bus event, from showRanking and from showFeaturedTournaments.
     */
    public void loadProfileImage() {
        if (App.instance.getUserPicture() == null || App.instance.getUserPicture().isEmpty()) {
            picasso.load(R.drawable.default_profile_image_white_background).into(binding.ivUserProfile, null);
        } else {
            RequestCreator creator = picasso.load(App.instance.getUserPicture());
            creator.placeholder(R.drawable.default_profile_image_white_background);
            creator.into(binding.ivUserProfile, null);
        }

    }

    /**
     * The field is not cleared after disposing; startAutoScroll checks isDisposed instead, so a
     * disposed timer no longer blocks a restart.
     */
    public void disposeTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    /**
     * Registers for bus events only outside edit mode, because only there was eventBus injected.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            eventBus.register(this);
        }
    }

    /**
     * Unregisters and stops the auto-scroll timer, so interval ticks no longer scroll a list that
     * has left the window.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!isInEditMode()) {
            eventBus.unregister(this);
            disposeTimer();
        }
    }

    /**
     * Reloads the profile picture whenever a UserHolder is posted on the bus.
     */
    @Subscribe
    public void onProfileLoaded(UserHolder userHolder) {
        loadProfileImage();
    }

    public void setOnTournamentDetailsClick(TournamentListAdapter.OnTournamentClickListener clickListener) {
        this.detailsClickListener = clickListener;
    }

    /**
     * Order matters here. The adapter and the snap helper are set up before the first entry is
     * shown. disposeTimer runs before startAutoScroll because startAutoScroll does nothing while
     * an undisposed timer exists. An empty list first makes the root visible, and then
     * showTournament(null) hides it again.
     */
    public void showFeaturedTournaments(ArrayList<TournamentEntry> featured) {
        binding.getRoot().setVisibility(VISIBLE);
        adapter = new TournamentHeaderAdapter();
        adapter.items.clear();
        adapter.items.addAll(featured);
        adapter.notifyDataSetChanged();

        binding.rvTournamentHeader.setAdapter(adapter);
        // The callback gets the index of the snapped item and ignores indices past the captured
        // list. For example, with three entries, snapping to index 2 shows that entry's tournament
        // and ranking and populates three bullets with the third active. With a single entry the
        // bullets are hidden instead.
        LinearGravitySnapHelper snapHelper = new LinearGravitySnapHelper(Gravity.START, true, index -> {
            if (index < featured.size()) {
                TournamentEntry tournamentEntry = featured.get(index);
                if (tournamentEntry != null) {
                    showTournament(tournamentEntry.tournament);
                    showRanking(tournamentEntry.userRanking);
                    if (featured.size() > 1) {
                        binding.pagerBullet.populate(featured.size(), index);
                    } else {
                        binding.pagerBullet.setVisibility(INVISIBLE);
                    }
                }
            }
        });

        snapHelper.attachToRecyclerView(binding.rvTournamentHeader);
        binding.rvTournamentHeader.setHasFixedSize(true);
        showTournament(featured.isEmpty() ? null : featured.get(0).tournament);
        showRanking(featured.isEmpty() ? null : featured.get(0).userRanking);
        loadProfileImage();

        binding.rvTournamentHeader.setVisibility(VISIBLE);
        // The click listener is copied into the adapter at this point, so
        // setOnTournamentDetailsClick must be called before this method for it to take effect.
        adapter.clickListener = detailsClickListener;
        // The adapter reports a height, and that height becomes the bottom margin of the pager
        // bullets.
        adapter.heightListener = height -> {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) binding.pagerBullet.getLayoutParams();
            marginLayoutParams.setMargins(0, 0, 0, height);
            binding.pagerBullet.setLayoutParams(marginLayoutParams);
        };

        // Removes the previous listener so that repeated calls do not stack scroll listeners on
        // the same RecyclerView.
        if (scrollStateListener != null) {
            binding.rvTournamentHeader.removeOnScrollListener(scrollStateListener);
        }
        // When the listener reports scroll state 1, the timer is disposed. Nothing in this class
        // restarts auto-scroll until showFeaturedTournaments is called again.
        scrollStateListener = new ScrollStateListener(adapter.items.size(), layoutManager, scrollState -> {
            if (scrollState.intValue() == 1) {
                if (timerDisposable != null) {
                    timerDisposable.dispose();
                }
            }

            return null;
        });
        binding.rvTournamentHeader.addOnScrollListener(scrollStateListener);

        // Time between automatic advances, in milliseconds.
        final int autoScrollSpeed = 3500;
        disposeTimer();
        startAutoScroll(adapter.items.size(), autoScrollSpeed);
    }

    /**
     * A null tournament hides the whole header. Otherwise the play button posts the tournament uid
     * as a StringHolder on the bus. The button becomes invisible, keeping its space, once
     * TournamentType reports the tournament as ended.
     */
    public void showTournament(final Tournament tournament) {
        if (tournament != null) {
            binding.buttonPlay.setOnClickListener(view -> eventBus.post(new StringHolder(tournament.getUid())));
            if (TournamentType.isEnded(tournament)) {
                binding.buttonPlay.setVisibility(INVISIBLE);
            } else {
                binding.buttonPlay.setVisibility(VISIBLE);
            }
        } else {
            binding.getRoot().setVisibility(GONE);
        }
    }

    /**
     * Always reveals the ranking block and the dividers. A null ranking shows 0 points and
     * position 0, which RankingPositionTextView draws in its default style.
     */
    public void showRanking(TournamentRanking tournamentRanking) {
        binding.layoutUserRanking.setVisibility(VISIBLE);
        binding.dividerStart.setVisibility(VISIBLE);
        binding.dividerEnd.setVisibility(VISIBLE);
        if (tournamentRanking != null) {
            binding.tvUserPosition.setPosition(tournamentRanking.getRanking());
            binding.tvUserPoints.setText(context.getString(R.string.tournament_points, tournamentRanking.getPoints()));
            loadProfileImage();
        } else {
            binding.tvUserPoints.setText(context.getString(R.string.tournament_points, 0));
            binding.tvUserPosition.setPosition(0);

        }
    }

    /**
     * Returns early while a live timer exists, so only one interval runs. Tick n maps to (n + 1) %
     * itemsSize: with three items and 3500 ms, the list scrolls to 1, 2, 0, 1 and so on every 3.5
     * seconds. Zero items always map to position 0, which avoids a modulo by zero. The scroll is
     * observed on the main thread because interval emits on a background scheduler.
     */
    public void startAutoScroll(int itemsSize, final int autoScrollSpeed) {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            return;
        }

        this.timerDisposable = Observable.interval(autoScrollSpeed, TimeUnit.MILLISECONDS)
                .map(n -> {
                    if (itemsSize == 0) {
                        return 0L;
                    }

                    return (n + 1) % itemsSize;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next -> binding.rvTournamentHeader.smoothScrollToPosition(next.intValue()));
    }
}
