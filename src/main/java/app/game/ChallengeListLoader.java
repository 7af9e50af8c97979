/*
 * Loads the challenge list with a five-minute in-memory cache and, on each network load, posts the
 * number of available challenges to EventBus event type 3. unlockIfNeeded checks a challenge's
 * game state and, when the game is not playable, calls the unlock API before passing the same
 * challenge response on. Failures on both paths are mapped by AppHelpers.toErrorResult.
 */
package app.game;

import android.content.SharedPreferences;

import app.core2.AnalyticsTracker;
import app.helpers.AppHelpers;
import app.prefs.PrefsHolder;

import com.jalrabex.api.ApiRequests;
import com.jalrabex.model.ChallengeListItem;
import com.jalrabex.model.ChallengeResponse;
import com.jalrabex.model.GameUnlockRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class ChallengeListLoader {

    public ApiRequests api;

    public AnalyticsTracker analyticsTracker;

    public PrefsHolder prefsHolder;

    public ArrayList<ChallengeListItem> cachedChallenges;

    public Long cacheExpiry;

    /**
     * Goes to the network when caching is off, no load has stamped an expiry yet, or the expiry
     * has passed; otherwise the cached list is returned as it is.
     */
    public Single<ArrayList<ChallengeListItem>> getChallenges(boolean useCache) {
        if (!useCache || cacheExpiry == null || System.currentTimeMillis() >= cacheExpiry) {
            return api.getChallenges()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(response -> {
                        cachedChallenges = response.getChallenges();
                        // Five minutes is 300,000 ms: a load finishing at t = 1,000,000 ms is
                        // served from the cache until 1,300,000 ms.
                        cacheExpiry = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(5);

                        int availableChallenges = 0;
                        SharedPreferences prefs = prefsHolder.prefs.preferences;
                        boolean hasShownChallengeTutorial = prefs.getBoolean("KEY_HAS_CHALLENGE_TUTORIAL_BEEN_SHOWN", false);

                        // Before the challenge tutorial has been shown, the count is fixed at 1;
                        // afterwards it is the number of opened challenges, so 2 opened out of 5
                        // gives 2.
                        if (!hasShownChallengeTutorial) {
                            availableChallenges++;
                        } else {
                            for (ChallengeListItem item : response.getChallenges()) {
                                if (item.isOpenedChallenge()) {
                                    availableChallenges++;
                                }
                            }
                        }

                        EventBus.post(3, availableChallenges);

                        return Single.just(response.getChallenges());
                    })
                    .onErrorResumeNext(t -> AppHelpers.toErrorResult(t));

        }

        return Single.just(cachedChallenges);
    }

    public static SingleSource handleError(Throwable throwable) throws Exception {
        return AppHelpers.toErrorResult(throwable);
    }

    /**
     * ChallengeUnlockFunction discards the unlock result, so the emitted value is the response
     * passed in, with its game state as it was before unlocking.
     */
    public final Single<ChallengeResponse> unlockIfNeeded(ChallengeResponse response) {
        if (response.getGameState().isPlayable()) {
            return Single.just(response);
        }

        return api.unlockGameWithRX(response.getGameState().getGameId(), new GameUnlockRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new ChallengeUnlockFunction(response))
                .onErrorResumeNext(AppHelpers::toErrorResult);
    }
}
