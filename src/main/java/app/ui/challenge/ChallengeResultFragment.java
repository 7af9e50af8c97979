/*
 * Shows the outcome of one challenge game and offers a rematch. onCreate reads the game id,
 * interstitial flag, bet amount and from-home flag from the arguments, creates the formatter and
 * injects apiRequests3. onViewCreated wires the next and rematch buttons and sends the first
 * result request with a ChallengeResultCallback. That callback drives the screen through the
 * static helpers, which read and write the fragment's binding, result and flags. loadResults sends
 * the same request again for retries. The host activity becomes the ResultListener in onAttach and
 * is cleared in onDetach.
 */
package app.ui.challenge;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core2.AppServices;
import app.di.AppComponent;
import app.format.IntegerFormatter;
import app.prefs.DailyCoinsPrefs;
import app.databinding.FragmentResultChallengeBinding;
import app.redeem.RedeemFragment;

import com.jalrabex.api.ApiRequests;
import com.jalrabex.api.RequestCallback;
import com.jalrabex.jalrabex.R;
import com.jalrabex.model.ChallengeResultResponse;

public class ChallengeResultFragment extends RedeemFragment {
  private static final String ARG_GAME_ID = "ARG_GAME_ID";
  private static final String ARG_SHOW_INTERSTITIAL = "ARG_SHOW_INTERSTITIAL";
  private static final String ARG_COIN_AMOUNT = "ARG_COIN_AMOUNT";
  private static final String ARG_FROM_HOME = "ARG_FROM_HOME";

  /**
   * Null until a successful response stores it through setResult.
   */
  public ChallengeResultResponse result;
  public FragmentResultChallengeBinding binding;
  public String gameId;
  public boolean showInterstitialFlag;
  /**
   * The bet of the game. It is shown while waiting and reused for the rematch.
   */
  public int coinAmount;
  public boolean fromHome;
  public IntegerFormatter formatter;
  /**
   * Created with the fragment. It opens the rematch flow from the stored result.
   */
  public View.OnClickListener rematchClickListener = new ChooseCategoryClickListener(this);
  public ResultListener listener;
  /**
   * Set by the injector in onCreate. It sends every result request.
   */
  public ApiRequests apiRequests3;

  public interface ResultListener {
    void showInterstitial();
  }

  /**
   * The base class keeps the activity. The host activity must implement ResultListener, or the
   * cast throws ClassCastException.
   */
  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    listener = (ResultListener) getActivity();
  }

  @Override public void onDetach() {
    super.onDetach();
    // Cleared so no interstitial is requested through a detached host.
    listener = null;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments the fields keep their defaults: null id, false flags and a bet of 0.
    if (getArguments() != null) {
      gameId = getArguments().getString(ARG_GAME_ID);
      showInterstitialFlag = getArguments().getBoolean(ARG_SHOW_INTERSTITIAL);
      coinAmount = getArguments().getInt(ARG_COIN_AMOUNT);
      fromHome = getArguments().getBoolean(ARG_FROM_HOME);
    }
    // The shown injector does not set formatter, so this instance is the one used.
    formatter = new IntegerFormatter();
    ((AppComponent) AppServices.component).challengeResultFragmentMembersInjector.injectMembers(this);
    // The coins popup is recorded as shown only when the screen was not opened from home.
    if (!fromHome) {
      DailyCoinsPrefs.recordCoinsPopupShown(getActivity());
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentResultChallengeBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    setHasOptionsMenu(true);
    // Next simply closes the host activity.
    binding.nextButton.setOnClickListener(v -> getActivity().finish());
    binding.challengeContainer.setOnClickListener(rematchClickListener);
    // The play-again label includes the bet amount.
    binding.playAgainText.setText(getString(R.string.result_play_again_for, coinAmount));
    final String id = gameId;
    // First result request. Its callback updates the views once the reply arrives.
    apiRequests3.getChallengeResults(id).enqueue(new RequestCallback<>(new ChallengeResultCallback(this, id)));
  }

  /**
   * Builds a new callback with the same game id, so each retry runs the full response handling
   * again.
   */
  public static void loadResults(ChallengeResultFragment fragment, String gameId) {
    fragment.apiRequests3.getChallengeResults(gameId).enqueue(new RequestCallback<>(new ChallengeResultCallback(fragment, gameId)));
  }

  /**
   * Switches to the result view, and sets the icon, the formatted coin amount and the coin text
   * from the response.
   */
  public static void showResult(ChallengeResultFragment fragment, ChallengeResultResponse result) {
    fragment.binding.resultView.setVisibility(View.VISIBLE);
    fragment.binding.waitingView.setVisibility(View.GONE);
    fragment.binding.resultIcon.setImageResource(result.getResultImage());
    long amount = result.getCoinAmount();
    fragment.binding.coinsAmount.setText(fragment.formatter.format(amount));
    fragment.binding.coinsResultText.setText(result.getCoinsResultString(fragment.getResources()));
  }

  public static void showBetAmount(ChallengeResultFragment fragment) {
    fragment.binding.waitingCoinsAmount.setText(fragment.formatter.format(fragment.coinAmount));
  }

  /**
   * Switches to the waiting view and shows the bet amount, the same text showBetAmount writes.
   */
  public static void showCompletedState(ChallengeResultFragment fragment) {
    fragment.binding.resultView.setVisibility(View.GONE);
    fragment.binding.waitingView.setVisibility(View.VISIBLE);
    fragment.updateBetAmount();
  }

  public final void updateBetAmount() {
    binding.waitingCoinsAmount.setText(formatter.format(coinAmount));
  }

  /**
   * Does nothing when the view has not been inflated.
   */
  public static void fadeInViews(ChallengeResultFragment fragment) {
    final FragmentResultChallengeBinding binding = fragment.binding;
    if (binding != null) {
      // Both avatars reach full opacity over 1000 ms.
      binding.userImage.animate().setDuration(1000).alpha(1).start();
      fragment.binding.opponentImage.animate().setDuration(1000).alpha(1).start();
    }
  }

  public static boolean shouldShowInterstitial(ChallengeResultFragment fragment) {
    return fragment.showInterstitialFlag;
  }

  public static FragmentResultChallengeBinding getBinding(ChallengeResultFragment fragment) {
    return fragment.binding;
  }

  /**
   * Returns the value it stored.
   */
  public static ChallengeResultResponse setResult(ChallengeResultFragment fragment, ChallengeResultResponse result) {
    return fragment.result = result;
  }

  public static ChallengeResultResponse getResult(ChallengeResultFragment fragment) {
    return fragment.result;
  }

  public static ResultListener getResultListener(ChallengeResultFragment fragment) {
    return fragment.listener;
  }

  public static boolean isFromHome(ChallengeResultFragment fragment) {
    return fragment.fromHome;
  }

  public static int getCoinAmount(ChallengeResultFragment fragment) {
    return fragment.coinAmount;
  }
}
