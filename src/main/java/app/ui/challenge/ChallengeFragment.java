/*
 * Shows the challenge screen, either against an opponent passed in the arguments or with no
 * opponent. onCreate reads the opponent, injects dependencies and may add a listener to the
 * shared-element enter transition. onViewCreated wires the ChallengeView to an opponent or
 * no-opponent listener and shows opponent details using the injected formatter. introShown limits
 * the delayed fade-in intro to the first view creation. The host activity becomes the listener in
 * onAttach and is cleared in onDetach. The static accessors give the listener classes access to
 * the FAQ listener, the host listener and the opponent.
 */
package app.ui.challenge;

import a.c.g.a.CommonHelpers;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core2.AppServices;
import app.di.AppComponent;
import app.format.IntegerFormatter;
import app.databinding.FragmentChallengeBinding;
import app.redeem.BaseActivity;
import app.redeem.RedeemFragment;
import app.tournament.list.TournamentListFragment;

import com.jalrabex.App;
import com.jalrabex.jalrabex.R;
import com.jalrabex.model.Category;
import com.jalrabex.model.PublicUser;
import com.jalrabex.ui.settings.FaqActivity;
import com.squareup.picasso.Picasso;

public class ChallengeFragment extends RedeemFragment {
  /**
   * Argument key for the opponent. ChooseCategoryClickListener uses the same string as an intent
   * extra.
   */
  protected static final String OPPONENT_DATA = "opponent_data";

  static {
    TournamentListFragment.class.getSimpleName();
  }

  public interface ChallengeFragmentListener {
    void showVideoBeforeChallenge(int bet, String gameId, Category category);
    void startChallenge(int bet, String gameId, Category category);
    void onBetRequested(int bet, String id);
  }

  /**
   * Null while the fragment is detached. Both amount listeners check it before calling.
   */
  public ChallengeFragmentListener listener;

  public FragmentChallengeBinding binding;
  public PublicUser opponent;
  /**
   * Set to false in onCreate and to true after the first onViewCreated.
   */
  public boolean introShown;
  public IntegerFormatter formatter;
  /**
   * Opens FaqActivity for a fixed publication id. It is also the cancel action of both amount
   * listeners.
   */
  public View.OnClickListener faqClickListener = v -> {
    startActivity(FaqActivity.newIntentForPublication(getActivity(), "7"), null);
  };

  public static void triggerScroll(ChallengeFragment fragment) {
    fragment.scheduleScroll();
  }

  public static View.OnClickListener getFaqClickListener(ChallengeFragment fragment) {
    return fragment.faqClickListener;
  }

  public static ChallengeFragmentListener getListener(ChallengeFragment fragment) {
    return fragment.listener;
  }

  public static PublicUser getOpponent(ChallengeFragment fragment) {
    return fragment.opponent;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentChallengeBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    setHasOptionsMenu(true);
    getActivity().setTitle(getString(R.string.challenge));
    // The avatar gets the base activity only when the host is a BaseActivity.
    if (getActivity() instanceof BaseActivity) {
      binding.opponentAvatar.setBaseActivity((BaseActivity) getActivity());
    }

    // When CommonHelpers.isLollipopOrLater() holds on the first view creation, the intro path runs, and a delayed scroll is
    // scheduled only when there is no opponent. Otherwise the content is made visible at once.
    if (CommonHelpers.isLollipopOrLater() && !introShown) {
      if (!hasOpponent()) {
        scheduleScroll();
      }
    } else {
      binding.contentContainer.setVisibility(View.VISIBLE);
    }
    // Marked after the check above, so a later view creation takes the immediate-visible branch.
    introShown = true;

    // The opponent branch fills the name, coins and avatar. Amount selections become bet requests.
    if (hasOpponent() && opponent != null) {
      binding.challengeView.setOnClickListeners(new ChallengeOpponentListener(this, view));
      binding.opponentName.setText(opponent.getNickname());
      binding.opponentCoins.setText(formatter.format(opponent.getTotalCoins()));

      binding.opponentAvatar.setUser(opponent);
      binding.opponentName.setText(opponent.getNickname());
      binding.opponentCoins.setText(formatter.format(opponent.getTotalCoins()));
    } else {
      // Without an opponent, the coin total is hidden but still takes space, and category images
      // are preloaded at high priority.
      binding.challengeView.setOnClickListeners(new ChallengeNoOpponentListener(this, view));
      binding.opponentCoins.setVisibility(View.INVISIBLE);
      App.instance.preloadCategoryImages(Picasso.Priority.HIGH, true);
    }
  }

  public final boolean hasOpponent() {
    return opponent != null;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // getArguments() must not be null. The opponent is kept only when the stored value is a
    // PublicUser. Any other value leaves it null, and the fragment takes the no-opponent path.
    Object opponentData = getArguments().get(OPPONENT_DATA);
    final boolean hasOpponentData = opponentData != null;

    if (hasOpponentData && opponentData instanceof PublicUser) {
      opponent = (PublicUser) opponentData;
    }
    // Resets the flag so a newly created fragment runs the intro path again.
    introShown = false;

    ((AppComponent) AppServices.component).challengeFragmentMembersInjector.injectMembers(this);
    // The enter listener is added only when CommonHelpers.isLollipopOrLater() holds and the window has a shared element enter
    // transition.
    if (CommonHelpers.isLollipopOrLater() && getActivity() != null && getActivity().getWindow() != null
        && getActivity().getWindow().getSharedElementEnterTransition() != null) {
      getActivity().getWindow().getSharedElementEnterTransition().addListener(new EnterTransitionListener(this));
    }
  }

  /**
   * Posts CommonHelpers.fadeIn(contentContainer, 180, 0) after 300 ms with no opponent, or immediately with one.
   * Skipped when detached.
   */
  public final void scheduleScroll() {
    if (getActivity() == null) {
      return;
    }
    // Needs the binding, so it may only run after onCreateView. The delay is fixed when the
    // runnable is posted.
    binding.contentContainer.postDelayed(() -> {
      CommonHelpers.fadeIn(binding.contentContainer, 180, 0);
    }, hasOpponent() ? 0L : 300L);
  }

  /**
   * The base class keeps the activity. The host must implement ChallengeFragmentListener.
   */
  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The cast throws ClassCastException if the host does not implement ChallengeFragmentListener.
    listener = (ChallengeFragmentListener) getActivity();
  }

  @Override public void onDetach() {
    super.onDetach();
    // Clearing the listener turns later amount callbacks into no-ops.
    listener = null;
  }
}
