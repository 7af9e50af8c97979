/*
 * Shows the tournament screen. On each resume it loads the tournament listing and the player's
 * meta state in parallel, then fills a featured header plus coin, gem, material and ended
 * sections, and starts a once-a-second tick for the card clocks. Afterwards it either offers to
 * resume or cancel a running game or, if none is running, shows a friend-invite card built from
 * referred users fetched on demand. Loads are tracked in disposables, which onStop clears along
 * with the countdown timer.
 */
package app.tournament.list;

import a.c.g.a.CommonHelpers;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.redeem.BaseActivity;
import app.redeem.RedeemFragment;
import app.databinding.TournamentBinding;
import com.app.game.tournament.TournamentMetaStateCombiner;
import app.game.MetaStateLoader;
import app.ads.mediation.chartboost.ChartboostAdsHelper;
import app.core2.Logger2;
import app.core2.AnalyticsTracker;
import app.di.AppComponent;
import app.core2.AppServices;
import app.quiz.game.GameSession;
import com.app.game.tournament.TournamentRepository;
import app.wrapper.response.TournamentGameHolder;
import app.ui.home.FriendInviteCard;
import app.helpers.AppHelpers;
import tournament.TournamentEntry;
import tournament.TournamentListing;

import com.jalrabex.api.ApiRequests;
import com.jalrabex.api.RequestCallback;
import com.jalrabex.api.ValidationErrorException;
import com.jalrabex.jalrabex.R;
import com.jalrabex.model.FriendInviteState;
import com.jalrabex.model.GameCancelRequest;
import com.jalrabex.model.GameResponse;
import com.jalrabex.model.MetaState;
import com.jalrabex.model.PublicUser;
import com.jalrabex.model.Tournament;
import com.jalrabex.service.tournaments.TournamentType;
import com.jalrabex.ui.MainActivity;
import com.jalrabex.ui.tournament.TournamentRecyclerView;
import com.jalrabex.utils.ListHashMap;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.codetail.animation.ViewAnimationUtils;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;

public class TournamentListFragment extends RedeemFragment {

    public static final String TAG3 = "G";
    public TournamentBinding binding;

    public AnalyticsTracker analytics;
    public ApiRequests api;
    public TournamentRepository tournamentRepository;
    public Bus eventBus;
    public MetaStateLoader metaStateLoader;
    /**
     * Receives the last game returned by a cancel request, through GameCancelCallback.
     */
    public GameSession gameState;

    /**
     * At most one timer runs: showTournaments cancels the previous one before starting another,
     * and onStop cancels it.
     */
    public CountDownTimer countdownTimer;

    /**
     * Created in onViewCreated and handed to the section that shows the first non-empty tournament
     * type.
     */
    public ChartboostAdsHelper listHelper;
    public ArrayList<TournamentEntry> tournaments;
    public ListHashMap<TournamentType, Tournament> tournamentsByType;
    /**
     * Source of the running game id for showResumeGameDialog. It is set by showTournaments and
     * observeMetaState, and its game id is cleared when the player cancels from the dialog.
     */
    public MetaState metaState;
    /**
     * null means not fetched yet, which makes showFriendInvite request the list; an empty list
     * means there is nothing to show.
     */
    public List<PublicUser> referredUsers;
    /**
     * Built once in the constructor and reused for every referred-users request.
     */
    public Callback<List<PublicUser>> referredUsersCallback;

    /**
     * The hosting activity is expected to implement this. getInteractionListener returns null
     * otherwise, while the click handlers cast getActivity() to it directly.
     */
    public interface TournamentListFragmentInteractionListener {
        void onTournamentClicked(Tournament tournament);

        void setDialogsSuppressed(boolean suppress);

        void onResumeGame(String gameId);

        ViewGroup getContentView();
    }

    public TournamentListFragment() {
        referredUsersCallback = new RequestCallback<>(new ReferredUsersCallback(this));
    }

    public void showTournaments(TournamentListing result) {

        // Entries and meta state are kept first, because the resume and invite checks at the end
        // of this method read them.
        tournaments = result.entries;
        metaState = result.metaState;

        // The featured header's details click is wired only when there are entries; the header is
        // still given the list, even when it is empty.
        if (!tournaments.isEmpty()) {
            // Not empty
            binding.featuredTournamentView.setOnTournamentDetailsClick(t -> ((TournamentListFragmentInteractionListener) getActivity()).onTournamentClicked(t));
        }

        binding.featuredTournamentView.showFeaturedTournaments(tournaments);

        tournamentsByType = result.tournamentsByType;

        // The empty-state text shows only when tournamentsByType reports itself empty.
        binding.tvEmptyTournaments.setVisibility(tournamentsByType.isEmpty() ? View.VISIBLE : View.GONE);


        // mainType becomes the first TournamentType, in declaration order, whose list is
        // non-empty. For example, with COINS empty and DIAMONDS declared next and filled, it is
        // DIAMONDS; it stays null when every list is empty. get must return a list, not null, for
        // every type.
        TournamentType mainType = null;
        for (TournamentType tt : TournamentType.values()) {
            if (!result.tournamentsByType.get(tt).isEmpty()) {
                mainType = tt;
                break;
            }
        }


        // Every section gets its tournaments and a details click. The boolean only decides whether
        // that section also gets the earning click listeners, so at most one section does.
        bindSection(binding.rvCoinsTournaments, TournamentType.COINS, TournamentType.COINS == mainType);
        bindSection(binding.rvGemsTournaments, TournamentType.DIAMONDS, TournamentType.DIAMONDS == mainType);
        bindSection(binding.rvMaterialTournaments, TournamentType.MATERIAL, TournamentType.MATERIAL == mainType);
        bindSection(binding.rvEndedTournaments, TournamentType.ENDED, TournamentType.ENDED == mainType);


        hideActivityProgress();

        // Start ticking countdown for ending tournaments
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        // 10,000,000 ms at 1000 ms steps gives one tick per second for about 2 h 46 min.
        countdownTimer = new TournamentCountdownTimer(this, 10000000, 1000).start();

        // A running game takes priority: the friend-invite card is only tried when no resume
        // dialog was opened.
        if (!showResumeGameDialog()) {
            showFriendInvite();
        }
    }

    public final void bindSection(TournamentRecyclerView deckView, TournamentType type, boolean visible) {

        ArrayList<Tournament> deckTournaments = tournamentsByType.get(type);
        deckView.setTournaments(deckTournaments);
        if (visible) {
            deckView.setEarningClickListeners(listHelper, requestHelper);
        }
        deckView.setOnTournamentDetailsClick(t -> ((TournamentListFragmentInteractionListener) getActivity()).onTournamentClicked(t));
    }

    /**
     * Shows progress and sends the cancel. GameCancelCallback hides progress, and its retry action
     * calls this method again with the same game id.
     */
    public void cancelGame(final String gameId) {
        showActivityProgress();

        Call<GameResponse> cancelRequestCall = api.cancelGame(gameId, new GameCancelRequest());

        cancelRequestCall.enqueue(new RequestCallback<>(new GameCancelCallback(this, () -> cancelGame(gameId), gameId)));
    }


    @Override
    public void hideActivityProgress() {
        Logger2.logInfo(TAG3, "hide loading progress");
        binding.progress.setVisibility(View.GONE);
        binding.layoutContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void showActivityProgress() {
        Logger2.logInfo(TAG3, "show loading progress");
        binding.layoutContent.setVisibility(View.GONE);
        binding.progress.setVisibility(View.VISIBLE);
    }


    /**
     * Single.zip waits for two Singles. One fetches the tournament list on the io scheduler,
     * parses it and attaches featured rankings; the other loads the meta state.
     * TournamentMetaStateCombiner merges both into the TournamentListing that showTournaments
     * receives on the main thread. Errors at either level pass through AppHelpers.toErrorResult,
     * and anything still failing goes to handleErrors with a retry that calls this method again.
     */
    public void fetchTournaments() {
        Logger2.logInfo(TAG3, "fetchTournamentListViewModel()");
        showActivityProgress();
        // Hides the validate-account panel left by an earlier failure before the new attempt.
        binding.vgValidateAccount.setVisibility(View.GONE);
        // Added to disposables so onStop can drop the result before showTournaments touches a
        // stopped fragment.
        disposables.add(
                Single.zip(
                        tournamentRepository.apiRequests.getAllTournaments(true)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .flatMap(allTournaments -> tournamentRepository.parseTournamentList(allTournaments))
                                .flatMap(listing -> tournamentRepository.attachFeaturedRankings(listing))
                                .onErrorResumeNext(AppHelpers::toErrorResult),
                        tournamentRepository.metaStateLoader.loadMetaState(),
                        TournamentMetaStateCombiner.INSTANCE
                )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext(AppHelpers::toErrorResult)
                        .subscribe(
                                this::showTournaments,
                                t -> {
                                    handleErrors(t, () -> fetchTournaments());
                                }
                        )
        );
    }


    public TournamentListFragmentInteractionListener getInteractionListener() {

        // instanceof is false for null, so a detached fragment also gets null here; callers check
        // for it.
        if (!(getActivity() instanceof TournamentListFragmentInteractionListener)) {
            Logger2.logInfo(TAG3, "The activity using TournamentListFragment should implement TournamentListFragmentInteractionListener");
            return null;
        }
        return (TournamentListFragmentInteractionListener) getActivity();
    }

    /**
     * The gates run in order. The activity must exist and not be finishing, be a MainActivity with
     * no dialog showing, and return false from showStarterPackageIfNeeded, and no resume dialog
     * may open. Only then are referred users fetched or, once known, shown.
     */
    public final void showFriendInvite() {

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (getActivity() instanceof MainActivity && ((MainActivity) getActivity()).isDialogShowing()) {
            return;
        }

        if (!(getActivity() instanceof MainActivity) || ((MainActivity) getActivity()).showStarterPackageIfNeeded()) {
            return;
        }

        // showResumeGameDialog opens the dialog when a game is running, so this check also shows
        // it.
        if (showResumeGameDialog()) {
            return;
        }


        if (getActivity() != null) {
            // The first pass sends the request. ReferredUsersCallback stores the reply and calls
            // this method again, which then takes the else branch.
            if (referredUsers == null) {

                // Sends the last stored referred-user value. The first run uses CommonHelpers.nowInUtc() as the
                // default.
                api.getReferredUsers(
                        getActivity()
                                .getSharedPreferences("SETTINGS", Context.MODE_PRIVATE)
                                .getString("KEY_LAST_REFERRED_USER", CommonHelpers.nowInUtc())
                ).enqueue(referredUsersCallback);

            } else {

                if (referredUsers.size() == 0) {
                    return;
                }
                FriendInviteState state = new FriendInviteState();
                state.setInvitedFriends(referredUsers);
                // 15 coins per referred user, e.g. 3 users give 45.
                state.setCoins(referredUsers.size() * 15);
                if (getInteractionListener() != null) {
                    View v = getInteractionListener().getContentView().findViewById(R.id.vwFriendNotification);

                    v.setVisibility(View.VISIBLE);

                    FriendInviteCard friendInviteCard = new FriendInviteCard(getActivity(), v, state);
                    // reveal the card in a circle growing from the middle of the screen
                    int centerX = (int) (float) CommonHelpers.displaySize(friendInviteCard.context).x / 2;
                    int centerY = (int) (float) CommonHelpers.displaySize(friendInviteCard.context).y / 2;
                    float endRadius = (float) Math.hypot(Math.max(centerX, friendInviteCard.root.getWidth() - centerX),
                            Math.max(centerY, friendInviteCard.root.getHeight() - centerY));
                    friendInviteCard.animator = ViewAnimationUtils.createCircularReveal(friendInviteCard.root, centerX, centerY, 0.0F, endRadius);
                    friendInviteCard.animator.setDuration(1000L);
                    friendInviteCard.animator.start();
                    // Dialogs stay suppressed while the card is visible and are released by the
                    // card's close listener.
                    friendInviteCard.closeListener = () -> getInteractionListener().setDialogsSuppressed(false);
                    getInteractionListener().setDialogsSuppressed(true);
                }
            }
        }
    }

    /**
     * Returns true only when it opens the dialog for metaState's current game id. Either button
     * releases the suppression set below. Cancelling also sends the cancel request and clears the
     * game id locally, so later checks do not offer it again before meta state reloads.
     */
    public final boolean showResumeGameDialog() {
        Logger2.logDebug(TAG3, "showResumeGameDialog");
        if (metaState != null && metaState.getCurrentGameId() != null) {

            Logger2.logDebug(TAG3, "showResumeGameDialog : true");

            final String gameId = metaState.getCurrentGameId();

            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            builder.setTitle(R.string.dialog_running_game_title);
            builder.setMessage(R.string.dialog_running_game_message);
            builder.setPositiveButton(R.string.action_resume, (DialogInterface dialog, int which) -> {
                if (getInteractionListener() != null) {
                    getInteractionListener().onResumeGame(gameId);
                    getInteractionListener().setDialogsSuppressed(false);
                }
            });
            builder.setNegativeButton(R.string.button_cancel, (DialogInterface dialog, int which) -> {

                cancelGame(gameId);
                if (getInteractionListener() != null) {
                    getInteractionListener().setDialogsSuppressed(false);
                }
                metaState.setCurrentGameId(null);
            });
            builder.create().show();
            if (getInteractionListener() != null) {
                getInteractionListener().setDialogsSuppressed(true);
            }

            return true;
        } else {
            Logger2.logDebug(TAG3, "showResumeGameDialog : false");
        }
        return false;
    }

    /**
     * Reloads meta state after a cancel and runs the resume check again with it; a failure is only
     * logged.
     */
    public void observeMetaState() {

        disposables.add(
                metaStateLoader.loadMetaState().subscribe((state) -> {
                    metaState = state;
                    showResumeGameDialog();
                }, error -> Logger2.logInfo(TAG3, "loadMetaState failed: " + error))
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger2.logInfo(TAG3, "onCreate");

        super.onCreate(savedInstanceState);

        ((AppComponent) AppServices.component).tournamentListFragmentMembersInjector.injectMembers(this);

        analytics.sendScreenView("Tournaments");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        binding = TournamentBinding.inflate(inflater, parent, false);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        logMessage("onPause");
        // Undoes the registration made in onResume, so bus events stop while paused.
        eventBus.unregister(this);

        hideActivityProgress();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered while resumed, so onTournamentGameCreatedEvent hears the games created meanwhile.
        eventBus.register(this);

        fetchTournaments();
        // fetchTournaments already showed progress. Its result is delivered later on the main
        // thread, so this call cannot hide content that the load produces.
        showActivityProgress();
    }

    @Override
    public void onStop() {
        super.onStop();
        logMessage("onStop");

        // Clearing disposables cancels pending loads so their callbacks do not run after stop;
        // cancelling the timer stops the ticks.
        if (disposables != null) {
            disposables.clear();
        }

        if (countdownTimer != null) {
            countdownTimer.cancel();
        }

    }


    @Subscribe
    public void onTournamentGameCreatedEvent(TournamentGameHolder tournamentGameHolder) {
        Logger2.logDebug(TAG3, "tournamentGameCreatedEvent");
        hideActivityProgress();
    }

    @Override
    public void onViewCreated(View view, Bundle savedState) {

        listHelper = new ChartboostAdsHelper(this);

        // The swipe spinner is stopped at once; the fragment's own progress view, shown by
        // fetchTournaments, marks the load.
        binding.swiperefresh.setOnRefreshListener(() -> {

                    fetchTournaments();
                    binding.swiperefresh.setRefreshing(false);
                }
        );
    }


    @Override
    public void handleErrors(Throwable t, BaseActivity.RetryAction retryAction) {

        if (t instanceof ValidationErrorException) {

            hideActivityProgress();
            binding.vgValidateAccount.setVisibility(View.VISIBLE);
            binding.vgRefresh.setOnClickListener((v) -> {
                        fetchTournaments();
                    }
            );
            return;
        }


        Logger2.logInfo(TAG, "handleErrors");

        hideActivityProgress();
        if (t instanceof ValidationErrorException) {
            ValidationErrorException exception = (ValidationErrorException) t;
            showResponseError(exception.response(), retryAction);
        }
        else if (t instanceof HttpException) {
            HttpException exception = (HttpException) t;
            showResponseError(exception.response(), retryAction);
        } else if (t instanceof IOException) {
            showNoInternetDialog(retryAction);
        } else {
            showResponseError(null, retryAction);
        }
    }


}
