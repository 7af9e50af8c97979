/*
 * Home screen fragment that shows either a first-run tutorial or a pull-to-refresh list of
 * challenges. onCreate injects dependencies through the app component, onAttach takes the host
 * activity as HomeNavigator, and onResume chooses tutorial or list from a preference flag before
 * loading meta state and challenges. Requests go through apiRequests5 with callback classes that
 * call back into this fragment and carry a retry lambda which re-runs the same request.
 * showActivityProgress and hideActivityProgress swap the loading view and the list, so a request
 * that shows progress relies on its callback to hide it.
 */
package app.ui.home;

import a.c.g.a.CommonHelpers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.core2.AnalyticsTracker;
import app.core2.AppServices;
import app.di.AppComponent;
import app.prefs.PrefsHolder;
import app.databinding.FragmentHomeBinding;
import app.game.ChallengeListLoader;
import app.redeem.RedeemFragment;
import app.quiz.game.GameSession;
import ui.challenge.ListDividerDecoration;

import com.jalrabex.api.ApiRequests;
import com.jalrabex.api.RequestCallback;
import com.jalrabex.jalrabex.R;
import com.jalrabex.common.ui.navigation.Navigation;
import com.jalrabex.common.ui.navigation.NavigationLink;
import com.jalrabex.model.AnswerChallengeRequest;
import com.jalrabex.model.Category;
import com.jalrabex.model.ChallengeListItem;
import com.jalrabex.model.GameCancelRequest;
import com.jalrabex.model.PublicUser;
import com.jalrabex.ui.challenge.ChallengeActivity;
import com.jalrabex.ui.game.ResultActivity;
import com.jalrabex.ui.home.HomeAdapter;

import java.util.ArrayList;

public class HomeFragment extends RedeemFragment implements HomeAdapter.Listener {

    /**
     * Read in onResume for the tutorial flag.
     */
    public PrefsHolder prefsHolder;

    public AnalyticsTracker analytics;

    public GameSession gameState;

    public ChallengeListLoader challengeListLoader;

    /**
     * Filled from the same provider that the base class's request field is injected from.
     */
    public ApiRequests apiRequests5;

    public FragmentHomeBinding binding;
    public ListDividerDecoration itemDecoration;
    public LinearLayoutManager layoutManager;
    /**
     * Valid only between onAttach and onDetach; the invite button and the resume dialog use it at
     * click time.
     */
    public HomeNavigator navigator;
    public HomeAdapter adapter;

    static {
        HomeFragment.class.getSimpleName();
    }

    /**
     * The host activity must implement this, because onAttach casts the activity to it.
     */
    public interface HomeNavigator {

        void startGame(String gameId, boolean isChallenge, PublicUser user, int coins, Category category);

        void navigate(Navigation navigation);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        ((AppComponent) AppServices.component).homeFragmentMembersInjector.injectMembers(this);
        // analytics is set only by the injectMembers call above, so this must follow it.
        analytics.sendScreenView("Home");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Activity activity) {

        // The base class keeps the activity. The navigator cast requires the host activity to
        // implement HomeNavigator, or it throws ClassCastException.
        super.onAttach(activity);

        this.navigator = (HomeNavigator) getActivity();
    }

    @Override
    public void onDetach() {

        super.onDetach();
        this.navigator = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        setHasOptionsMenu(true);

        // Setting up the dynamic update of the list
        binding.recyclerView.setHasFixedSize(false);

        // divider between the cards of the list
        itemDecoration = new ListDividerDecoration(getResources(), ContextCompat.getColor(getActivity(), R.color.white_30));
        // The 56 dp start inset becomes pixels by display density, so a density of 2.0 gives 112
        // px; the end inset stays 0.
        itemDecoration.startInset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, itemDecoration.resources.getDisplayMetrics());
        itemDecoration.endInset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, itemDecoration.resources.getDisplayMetrics());
        binding.recyclerView.addItemDecoration(itemDecoration);

        layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        // navigator is already set here, because onAttach runs before onViewCreated; the list is
        // filled later by showChallenges.
        adapter = new HomeAdapter(getActivity(), null, this, navigator);

        // setting the adapter
        binding.recyclerView.setAdapter(adapter);

        // Pull-to-refresh passes false to loadChallenges, while onResume passes true;
        // showChallenges and showError stop the spinner.
        binding.swipeRefresh.setOnRefreshListener(() -> {
            loadMetaState();
            loadChallenges(false);
        });
    }

    @Override
    public void onResume() {

        super.onResume();

        // A missing flag reads as false, so the tutorial is shown until the preference holds true.
        if (!prefsHolder.prefs.preferences.getBoolean("KEY_HAS_CHALLENGE_TUTORIAL_BEEN_SHOWN", false)) {

            // update ui for tutorial view
            binding.swipeRefresh.setVisibility(View.GONE);
            binding.tutorialView.setVisibility(View.VISIBLE);
            binding.tutorialView.setOnClickListeners(new TutorialCallback(this));

        } else {

            // bind actions for the main home view
            binding.openChallengeButton.setOnClickListener(view -> openChallenge());
            binding.inviteFriendsButton.setOnClickListener(view -> navigator.navigate(new Navigation(NavigationLink.NAVIGATION_FRIENDS)));

            // update ui to the challenge list view
            binding.swipeRefresh.setVisibility(View.VISIBLE);
            binding.tutorialView.setVisibility(View.GONE);

            // load the meta state and the challenges
            loadMetaState();
            // onResume runs each time the fragment returns to the foreground, so both loads and
            // the button listeners repeat each time.
            loadChallenges(true);
        }
    }

    public void openChallenge() {

        startActivity(ChallengeActivity.createIntent(getActivity()), null);
    }

    public void loadMetaState() {

        showActivityProgress();
        // this::loadMetaState is the retry handed to MetaStateCallback, which also hides the
        // progress shown above.
        apiRequests5.getMetaState().enqueue(new RequestCallback<>(new MetaStateCallback(this, this::loadMetaState)));
    }

    @Override
    public void hideActivityProgress() {
        binding.loadingView.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Resume reopens the running game as a non-challenge with no user, 0 coins and no category;
     * Cancel sends the cancel request for that game.
     */
    public final void showRunningGameDialog(final String gameId) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setTitle(R.string.dialog_running_game_title);
        alertDialog.setMessage(R.string.dialog_running_game_message);
        alertDialog.setPositiveButton(R.string.action_resume, (dialog, which) ->
                navigator.startGame(gameId, false, null, 0, null));
        alertDialog.setNegativeButton(R.string.button_cancel, (dialog, which) ->
                cancelGame(gameId));
        alertDialog.create().show();
    }

    public void rejectChallenge(final String challengeId) {

        showActivityProgress();

        // false here and true in acceptChallenge are the only difference between the reject and
        // accept requests.
        apiRequests5.answerChallengeRequest(challengeId, new AnswerChallengeRequest(false)).enqueue(
                new RequestCallback<>(new ChallengeRejectCallback(this, () -> rejectChallenge(challengeId), challengeId)
                ));
    }

    /**
     * Lets the meta-state callback open the running-game dialog.
     */
    public static void showRunningGameFor(HomeFragment fragment, String gameId) {
        fragment.showRunningGameDialog(gameId);
    }

    public void acceptChallenge(final String challengeId, final PublicUser user, final long coins) {

        // No progress view is shown here; on success the callback starts the game through the
        // navigator if the returned state is playable.
        apiRequests5.answerChallengeRequest(challengeId, new AnswerChallengeRequest(true)).enqueue(
                new RequestCallback<>(new ChallengeAcceptCallback(this, () -> acceptChallenge(challengeId, user, coins), user, coins, challengeId)));
    }

    public final void loadChallenges(boolean updateCache) {

        // show the loading view
        showActivityProgress();

        // load the challenges
        disposables.add(challengeListLoader.getChallenges(updateCache).subscribe(this::showChallenges, this::showError));
    }

    @Override
    public void showActivityProgress() {
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
    }

    public final void showChallenges(ArrayList<ChallengeListItem> challenges) {

        // Stops the pull-to-refresh spinner, whether the load came from a swipe or from onResume.
        binding.swipeRefresh.setRefreshing(false);
        hideActivityProgress();
        adapter.setChallenges(challenges);
    }

    public final void showError(final Throwable error) {

        binding.swipeRefresh.setRefreshing(false);
        hideActivityProgress();
        // The retry for a failed list load reloads with updateCache false.
        handleErrors(error, () -> loadChallenges(false));
    }

    /**
     * Open the result screen for an ended quiz
     *
     * @param quizId    id of the game
     * @param iconImage icon of the game, used as shared element of the transition if available
     */
    public void openGameResult(String quizId, ImageView iconImage, int coin) {

        Activity activity = getActivity();

        Intent intent = ResultActivity.createIntent(activity, quizId, false, false, coin, true);

        // The shared-element transition is used only when an icon view is given and CommonHelpers.isLollipopOrLater() holds.
        if (iconImage != null && CommonHelpers.isLollipopOrLater()) {
            // Below API 21 the compat options carry no bundle. The name "picture" must match the
            // transition name of the shared view in the result screen.
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, iconImage, "picture");
            activity.startActivity(intent, options.toBundle());
        } else {
            activity.startActivity(intent);
        }
    }

    public void cancelGame(String gameId) {

        showActivityProgress();
        // On success ResumeGameCallback stores the response in gameState and reloads meta state
        // and challenges; its retry calls this method again.
        apiRequests5.cancelGame(gameId, new GameCancelRequest()).enqueue(
                new RequestCallback<>(new ResumeGameCallback(this, () -> cancelGame(gameId), gameId))
        );
    }

    public static HomeNavigator getNavigator(HomeFragment fragment) {
        return fragment.navigator;
    }

    public static void loadChallengesFor(HomeFragment fragment, boolean updateCache) {
        fragment.loadChallenges(updateCache);
    }
}
