/*
 * Loads tournament data through ApiRequests and turns Retrofit responses into RxJava Singles.
 * Parse methods check for success and unwrap bodies. Load methods chain a request, its parse
 * method and AppHelpers.toErrorResult, subscribing on the io scheduler and observing on the
 * Android main thread. parseTournamentList builds the TournamentListing, attachFeaturedRankings
 * adds the user's rankings to its featured entries, and applyMetaState attaches a MetaState. The
 * fields start null until an injector sets them, and parseTournamentList and parseGameResult also
 * write special-offer timestamps to preferences.
 */
package com.app.game.tournament;

import app.core.PrefHelper;

import com.squareup.otto.Bus;

import app.prefs.SpecialOffers;
import app.game.MetaStateLoader;
import tournament.TournamentEntry;
import tournament.TournamentListing;
import tournament.TournamentResult;
import com.jalrabex.api.ApiRequests;
import com.jalrabex.api.ValidationErrorException;
import com.jalrabex.model.GameResultResponse;
import com.jalrabex.model.MetaState;
import com.jalrabex.model.Tournament;
import com.jalrabex.model.TournamentDetailsResponse;
import com.jalrabex.model.TournamentListResponse;
import com.jalrabex.model.TournamentRanking;
import com.jalrabex.model.TournamentRankingResponse;
import com.jalrabex.model.TournamentRankingsResponse;
import com.jalrabex.service.tournaments.TournamentType;
import com.jalrabex.utils.ListHashMap;
import app.helpers.AppHelpers;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Response;

public class TournamentRepository {
    private static final String TAG = TournamentRepository.class.getName();
    public ApiRequests apiRequests;
    public Bus eventBus;
    public SpecialOffers specialOffers;
    public MetaStateLoader metaStateLoader;

    /**
     * Tournaments with an end time sort first, ordered by that time. Those without one follow,
     * ordered by client-side time remaining, that is by willEndAt.
     */
    public int compareByEndedAt(Tournament tournament, Tournament tournament2) {
        // Example: if A has ended and B has not, the result is -1 and A sorts first. Two running
        // tournaments compare by willEndAt, which parseTournamentList computes for every
        // tournament before sorting.
        if (tournament.getEndedAt() != null && tournament2.getEndedAt() == null) {
            return -1;
        }
        if (tournament.getEndedAt() == null && tournament2.getEndedAt() != null) {
            return 1;
        }
        if (tournament.getEndedAt() == null && tournament2.getEndedAt() == null) {
            return tournament.getWillEndAt().compareTo(tournament2.getWillEndAt());
        }
        if (tournament.getEndedAt() == null || tournament2.getEndedAt() == null) {
            return 0;
        }
        // When both have ended, the earlier endedAt comes first. parseTournamentList later
        // reverses the ENDED group.
        return tournament.getEndedAt().compareTo(tournament2.getEndedAt());
    }

    public final Single<Tournament> parseTournamentDetails(Response<TournamentDetailsResponse> response) throws ValidationErrorException {
        // The thrown ValidationErrorException carries the response and its message. Because these
        // methods run inside flatMap, RxJava turns the throw into an error signal for the
        // following onErrorResumeNext.
        if (response == null || !response.isSuccessful()) {
            throw new ValidationErrorException(response, response.message());
        }
        return Single.just(response.body().getTournament());
    }

    public final Single<ArrayList<TournamentRanking>> parseRankings(Response<TournamentRankingsResponse> response) throws ValidationErrorException {
        if (response == null || !response.isSuccessful()) {
            throw new ValidationErrorException(response, response.message());
        }
        return Single.just(response.body().getRankings());
    }

    public final Single<TournamentListing> parseTournamentList(Response<TournamentListResponse> response) throws ValidationErrorException {
        if (response == null || !response.isSuccessful()) {
            throw new ValidationErrorException(response, response.message());
        }
        // This list comes from the response body and is changed in place, because featured
        // tournaments are removed from it below.
        ArrayList<Tournament> tournaments = response.body().getTournaments();
        for (Tournament tournament : tournaments) {
            // willEndAt is computed first because compareByEndedAt needs it to order running
            // tournaments.
            tournament.calculateWillEndAt();
        }
        // Featured tournaments that are not over are kept apart from the grouped list.
        ArrayList<TournamentEntry> featured = new ArrayList<>();
        for (Tournament tournament : tournaments) {
            if (tournament.isFeatured() && !TournamentType.isEnded(tournament)) {
                featured.add(new TournamentEntry(tournament));
            }
        }
        Collections.sort(featured, (first, second) -> compareByEndedAt(first.tournament, second.tournament));
        for (TournamentEntry entry : featured) {
            // Removes the very objects that were wrapped, so each featured tournament appears only
            // in the featured list and not in the grouped map.
            tournaments.remove(entry.tournament);
        }
        ListHashMap<TournamentType, Tournament> byType = new ListHashMap<>();
        for (Tournament tournament : tournaments) {
            // TournamentType.classify picks the group for each remaining, non-featured tournament.
            TournamentType type = TournamentType.classify(tournament);
            ArrayList<Tournament> list = byType.get(type);
            list.add(tournament);
            byType.put(type, list);
        }
        for (ArrayList<Tournament> list : byType.values()) {
            Collections.sort(list, this::compareByEndedAt);
        }
        // Reversing puts the latest end first. For example, end times 5 and 9, sorted as 5 then 9,
        // become 9 then 5.
        Collections.reverse(byType.get(TournamentType.ENDED));
        for (Tournament tournament : byType.get(TournamentType.ENDED)) {
            // Each won, ended tournament writes the current time under PREFS_SPECIAL_OFFER_WINNER.
            // With several wins, the same key is simply written again.
            if (tournament.isHasWon()) {
                PrefHelper.setLongPref(this.specialOffers.context, "PREFS_SPECIAL_OFFER_WINNER", System.currentTimeMillis());
            }
        }
        // The listing's metaState is not set here; applyMetaState fills it later.
        return Single.just(new TournamentListing(featured, byType));
    }

    public final Single<TournamentRanking> parseRanking(Response<TournamentRankingResponse> response) throws ValidationErrorException {
        if (response == null || !response.isSuccessful()) {
            throw new ValidationErrorException(response, response.message());
        }
        // A missing ranking becomes an empty TournamentRanking, so subscribers get a value instead
        // of null.
        TournamentRanking ranking = response.body().getRanking();
        if (ranking == null) {
            ranking = new TournamentRanking();
        }
        return Single.just(ranking);
    }

    public final Single<TournamentListing> attachFeaturedRankings(TournamentListing value) {
        ArrayList<TournamentEntry> entries = value.entries;
        // With no featured entries, no request is made and the listing is returned at once.
        if (entries.isEmpty()) {
            return Single.just(value);
        }
        return this.apiRequests.getFeaturedTournamentRankings().flatMap(response -> {
            // Each entry gets the first ranking whose tournament uid matches its own. Entries
            // without a match keep their existing userRanking, and a null list leaves every entry
            // unchanged.
            ArrayList<TournamentRanking> rankings = response.body().getRankings();
            if (rankings != null) {
                for (TournamentEntry entry : entries) {
                    for (TournamentRanking ranking : rankings) {
                        // equals is called on the entry's uid, so featured tournaments need a
                        // non-null uid.
                        if (entry.tournament.getUid().equals(ranking.getTournamentUid())) {
                            entry.userRanking = ranking;
                            break;
                        }
                    }
                }
            }
            // Returns the same listing object, whose entries now hold the rankings.
            return Single.just(value);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onErrorResumeNext(e -> AppHelpers.toErrorResult(e));
    }

    public Tournament.TournamentRank getRankForPosition(Tournament tournament, int i) {
        if (tournament.getRanks() == null) {
            return null;
        }
        for (Tournament.TournamentRank rank : tournament.getRanks()) {
            // Bounds are inclusive: a rank spanning 1 to 3 matches positions 1, 2 and 3. When
            // ranks overlap, the first in list order wins. No match, or no ranks at all, gives
            // null.
            if (rank.getStartRanking() <= i && i <= rank.getEndRanking()) {
                return rank;
            }
        }
        return null;
    }

    public static TournamentListing applyMetaState(TournamentListing metaState, MetaState metaState2) throws Exception {
        // Changes and returns the given listing rather than a copy, so every holder of that
        // listing sees the MetaState.
        metaState.metaState = metaState2;
        return metaState;
    }

    public Single<TournamentResult> loadUserTournamentResult(Tournament tournament, int i) {
        String uid = tournament.getUid();
        // zip runs the user's own ranking request alongside the rankings list and builds a
        // TournamentResult from the tournament, both results and null. i is passed unchanged to
        // getTournamentRanking. If either side still fails after its own error handling, zip fails
        // and the outer onErrorResumeNext handles it.
        return Single.zip(this.apiRequests.getUserTournamentRanking(uid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap(this::parseRanking).onErrorResumeNext(e -> AppHelpers.toErrorResult(e)), loadTournamentRankings(tournament.getUid(), i), (ranking, rankings) -> new TournamentResult(tournament, ranking, rankings, null)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onErrorResumeNext(e -> AppHelpers.toErrorResult(e));
    }

    public final Single<TournamentResult> loadResultTournament(GameResultResponse.GameResult gameResult) {
        String tournamentUid = gameResult.getTournamentUid();
        // Tournament details are fetched first. willEndAt is computed on that tournament before
        // its results load, and 4 is passed as the rankings argument.
        return this.apiRequests.getTournamentDetails(tournamentUid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap(this::parseTournamentDetails).onErrorResumeNext(e -> AppHelpers.toErrorResult(e)).flatMap(tournament -> {
            tournament.calculateWillEndAt();
            return loadUserTournamentResult(tournament, 4);
        }).onErrorResumeNext(e -> AppHelpers.toErrorResult(e));
    }

    public final Single<GameResultResponse.GameResult> parseGameResult(Response<GameResultResponse> response) throws ValidationErrorException {
        if (response == null || !response.isSuccessful()) {
            throw new ValidationErrorException(response, response.message());
        }
        // Remember when a game passed 6000 points, for the special offer.
        if (response.body().getGameResult().getTotalPoints() > 6000) {
            // The test is strictly greater: exactly 6000 points writes nothing. Each later
            // qualifying game overwrites the timestamp.
            PrefHelper.setLongPref(this.specialOffers.context, "PREFS_SPECIAL_OFFER_6000_POINTS", System.currentTimeMillis());
        }
        return Single.just(response.body().getGameResult());
    }

    public Single<ArrayList<TournamentRanking>> loadTournamentRankings(String str, int i) {
        // str and i go straight to getTournamentRanking. Failures from either the request or
        // parseRankings go through AppHelpers.toErrorResult.
        return this.apiRequests.getTournamentRanking(str, i).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap(this::parseRankings).onErrorResumeNext(e -> AppHelpers.toErrorResult(e));
    }
}
