/*
 * Shows the tournament result after a game. Each onResume fetches the result for gameId on an IO
 * thread, then parses it and loads the tournament data on the main thread before filling
 * tournamentDetails. onPause disposes that request, so a load runs only while the fragment is
 * resumed. Errors are sorted into validation, HTTP, connection and other failures, each with a
 * retry that reloads.
 */
package app.quiz.game;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core2.AppServices;
import app.core2.Logger2;
import app.helpers.AppHelpers;
import app.di.AppComponent;
import app.databinding.FragmentResultTournamentBinding;
import com.app.game.tournament.TournamentRepository;
import app.redeem.BaseActivity;
import app.redeem.RedeemFragment;
import tournament.TournamentResult;

import com.jalrabex.api.ValidationErrorException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import retrofit2.HttpException;

public class GameResultFragment extends RedeemFragment {

    public TournamentRepository tournamentRepository;

    public FragmentResultTournamentBinding binding;

    public String gameId;
    public boolean showInterstitialAd;

    public InterstitialListener interstitialListener;

    private Disposable resultDisposable;

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        activity = context;
        // The cast throws ClassCastException if the host activity does not implement
        // InterstitialListener.
        interstitialListener = (InterstitialListener) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AppComponent) AppServices.component).gameResultFragmentMembersInjector.injectMembers(this);

        Bundle args = getArguments();
        // Without arguments, gameId stays null and showInterstitialAd stays false.
        if (args != null) {
            this.gameId = args.getString("ARG_GAME_ID");
            this.showInterstitialAd = args.getBoolean("ARG_SHOW_INTERSTITIAL");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentResultTournamentBinding.inflate(getActivity().getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setHasOptionsMenu(true);

        // Stays hidden until showTournamentResult receives a result.
        binding.tournamentDetails.setVisibility(View.GONE);

        if (showInterstitialAd) {
            // Runs on every view creation while the flag is set.
            interstitialListener.showInterstitial();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the fragment no longer holds the activity through this field.
        interstitialListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        logMessage("onPause");
        // The running request is cancelled and the progress indicator is hidden.
        if (resultDisposable != null) {
            resultDisposable.dispose();
        }
        hideActivityProgress();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, which also restarts a load that onPause cancelled.
        loadGameResult();
    }

    public void loadGameResult() {
        showActivityProgress();
        // Each step's failure goes through AppHelpers.toErrorResult, and any error that reaches
        // subscribe ends in handleErrors. The disposable is kept so onPause can cancel it.
        resultDisposable = tournamentRepository.apiRequests.getGameResult(gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(response -> tournamentRepository.parseGameResult(response))
                .onErrorResumeNext(AppHelpers::toErrorResult)
                .flatMap(result -> tournamentRepository.loadResultTournament(result))
                .onErrorResumeNext(AppHelpers::toErrorResult)
                .subscribe(this::showTournamentResult, this::handleErrors);

    }

    private void handleErrors(Throwable e) {
        BaseActivity.RetryAction retryAction = this::loadGameResult;
        Logger2.logDebug(TAG, "handleErrors");
        hideActivityProgress();
        // Validation and HTTP errors carry a response for showResponseError; IOException is
        // treated as no connection; anything else gets a generic error.
        if (e instanceof ValidationErrorException) {
            showResponseError(((ValidationErrorException) e).response(), retryAction);
        } else if (e instanceof HttpException) {
            showResponseError(((HttpException) e).response(), retryAction);
        } else if (e instanceof IOException) {
            showNoInternetDialog(retryAction);
        } else {
            showResponseError(null, retryAction);
        }
    }

    public final void showTournamentResult(TournamentResult result) {
        hideActivityProgress();
        binding.tournamentDetails.showResults(result);
        binding.tournamentDetails.setVisibility(View.VISIBLE);
    }

    public interface InterstitialListener {
        void showInterstitial();
    }
}
