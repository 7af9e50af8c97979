/*
 * Checks the model, repository and adapter rules behind the tournament screens without starting an
 * activity. Covered are classification by status and prize type, the app's end time of two minutes
 * before the server's, ordering by end, checkpoints in tournament games, the mapping of shuffled
 * answer buttons and locked ranking rows. The tournament helper builds a minimal Tournament whose
 * uid joins prize type and seconds. Two tournaments built with the same pair therefore share a
 * uid, as soon and same do.
 */
package com.jalrabex.tournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;

import com.app.game.tournament.TournamentRepository;
import com.jalrabex.App;
import com.jalrabex.jalrabex.R;
import com.jalrabex.model.GameResponse;
import com.jalrabex.model.GameState;
import com.jalrabex.model.Tournament;
import com.jalrabex.model.TournamentRanking;
import com.jalrabex.model.User;
import com.jalrabex.service.tournaments.TournamentType;
import com.jalrabex.ui.tournament.details.TournamentDetailsView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.quiz.game.AnswerOrder;
import app.tournament.details.TournamentRankingAdapter;

/** The rules the tournament jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class TournamentRulesTest {

    private static Tournament tournament(String status, String prizeType, int secondsLeft) {
        Tournament tournament = new Tournament();
        // Yields for example "coins600".
        tournament.uid = prizeType + secondsLeft;
        tournament.status = status;
        tournament.prizeType = prizeType;
        tournament.mainPrize = tournament.new MainPrize();
        tournament.mainPrize.prizeType = prizeType;
        tournament.ranks = new ArrayList<>();
        // Called last, after the fields above are set. It also fixes willEndAt relative to the
        // current time, which later tests measure.
        tournament.setTimeRemaining(secondsLeft);
        return tournament;
    }

    @Test
    public void classifyGoesByPrizeUnlessEnded() {
        assertEquals(TournamentType.COINS, TournamentType.classify(tournament("running", "coins", 3600)));
        assertEquals(TournamentType.DIAMONDS, TournamentType.classify(tournament("running", "diamonds", 3600)));
        assertEquals(TournamentType.MATERIAL, TournamentType.classify(tournament("running", "material", 3600)));
        // A prize type outside coins, diamonds and material gives HIDDEN.
        assertEquals(TournamentType.HIDDEN, TournamentType.classify(tournament("running", "vouchers", 3600)));
        // An ended status wins over the prize type, as for "endedByAdmin" below.
        assertEquals(TournamentType.ENDED, TournamentType.classify(tournament("ended", "coins", 3600)));
        assertEquals(TournamentType.ENDED, TournamentType.classify(tournament("endedByAdmin", "diamonds", 3600)));
        // the app counts two minutes less than the server: 100 s left on the server is over here
        assertEquals(TournamentType.ENDED, TournamentType.classify(tournament("running", "material", 100)));
    }

    @Test
    public void willEndAtIsTwoMinutesBeforeTheServersEnd() {
        // The creation time is unknown to the millisecond, so it is bracketed by before and after.
        // The expected end is 600 s minus 120 s, which is 480,000 ms after it.
        long before = System.currentTimeMillis();
        Tournament tournament = tournament("running", "coins", 600);
        long after = System.currentTimeMillis();
        long willEndAt = tournament.getWillEndAt().getTime();
        assertTrue(willEndAt >= before + 480_000 && willEndAt <= after + 480_000);
        // 480 s minus the instant already spent gives about 479; the delta of 1 allows 478 to 480.
        assertEquals(479, tournament.getClientSideTimeRemaining(), 1);
    }

    @Test
    public void runningTournamentsSortByTheirEndAndEqualEndsCompareEqual() {
        TournamentRepository repository = new TournamentRepository();
        Tournament soon = tournament("running", "coins", 600);
        Tournament later = tournament("running", "coins", 7200);
        Tournament same = tournament("running", "coins", 600);
        // Built a few milliseconds apart, the two would differ; copying willEndAt makes the ends
        // exactly equal, so the compare must give 0.
        same.willEndAt = soon.willEndAt;
        assertTrue(repository.compareByEndedAt(soon, later) < 0);
        assertTrue(repository.compareByEndedAt(later, soon) > 0);
        assertEquals(0, repository.compareByEndedAt(soon, same));
        assertEquals(0, repository.compareByEndedAt(soon, soon));
        // ended ones (with an end time) come first
        Tournament ended = tournament("ended", "coins", 0);
        // The ended tournament gets an end date of now, yet it still sorts ahead of both running
        // ones.
        ended.endedAt = new java.util.Date();
        List<Tournament> list = new ArrayList<>(Arrays.asList(later, soon, ended));
        Collections.sort(list, repository::compareByEndedAt);
        assertEquals(Arrays.asList(ended, soon, later), list);
    }

    @Test
    public void checkpointBeforeTheFirstTournamentQuestionAndAtTheListedOnes() {
        GameState state = new GameState("running");
        state.type = GameState.TYPE_TOURNAMENT;
        // Checkpoints at indices 4 and 8. Index 0 shows one as the first question, 4 is listed and
        // 5 is not. For a non-tournament type, index 0 shows none.
        state.checkpoints = new int[] {4, 8};
        state.currentQuestionIndex = 0;
        assertTrue(state.showCheckpoint());
        state.currentQuestionIndex = 4;
        assertTrue(state.showCheckpoint());
        state.currentQuestionIndex = 5;
        assertFalse(state.showCheckpoint());
        state.type = "challenge";
        state.currentQuestionIndex = 0;
        assertFalse(state.showCheckpoint());
    }

    @Test
    public void answerOrderMapsButtonsToTheServersAnswers() {
        GameResponse response = new GameResponse();
        response.question = response.new Question();
        response.question.answers = new String[] {"a", "b", "c", "d"};
        AnswerOrder order = new AnswerOrder();
        // The shuffle may put the answers in any order, so the loop checks every position both
        // ways instead of expecting a fixed order.
        order.shuffleAnswers(response.question);
        for (int position = 0; position < 4; position++) {
            int original = order.getOriginalIndex(position);
            assertEquals(response.question.answers[original], order.shuffledAnswers.get(position).text);
            assertEquals(position, order.getShuffledPosition(original));
        }
        // no answer (time out) stays -1 both ways
        assertEquals(-1, order.getOriginalIndex(-1));
        assertEquals(-1, order.getShuffledPosition(-1));
        // a joker's new texts keep every answer on its button
        response.question.answers = new String[] {"a", "", "c", ""};
        order.applyAnswerTexts(response);
        assertEquals("", order.shuffledAnswers.get(order.getShuffledPosition(1)).text);
        assertEquals("c", order.shuffledAnswers.get(order.getShuffledPosition(2)).text);
    }

    /** Which of the first rows of the ranking are locked, for a player at rank 3 of five. */
    private static List<Boolean> lockedRows(boolean vip, int secondsLeft) {
        User user = new User();
        user.setUid("me");
        // The scope list decides VIP; an empty list means non-VIP.
        user.setScopes(vip ? Arrays.asList("licenseFeatureAdFree") : new ArrayList<>());
        ((App) RuntimeEnvironment.getApplication()).setUser(user);
        TournamentDetailsView view = new TournamentDetailsView(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), null);
        TournamentRankingAdapter adapter = view.adapter;
        adapter.tournament = tournament("running", "coins", secondsLeft);
        for (int rank = 1; rank <= 5; rank++) {
            // Ranks 1 to 5 with scores 999 down to 995.
            adapter.rankings.add(new TournamentRanking(adapter.tournament.uid, rank, 1000 - rank));
        }
        // Index 2 is rank 3, the player's own row.
        adapter.myRanking = adapter.rankings.get(2);
        adapter.rankingLoaded = true;
        List<Boolean> locked = new ArrayList<>();
        FrameLayout parent = new FrameLayout(view.getContext());
        for (int position = 0; position < 5; position++) {
            // Each position gets a fresh holder, so no state carries over between binds.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, position);
            locked.add(holder.itemView.findViewById(R.id.layout_locked_overlay).getVisibility() == View.VISIBLE);
        }
        return locked;
    }

    @Test
    public void rankingLockedForNonVipExceptNextToTheOwnRankUntilTheLastHalfHour() {
        // 2 h + 120 s on the server is two hours in the app. A non-VIP then has ranks 1 and 5
        // locked and 2 to 4 open around rank 3.
        int twoHours = (int) TimeUnit.HOURS.toSeconds(2) + 120;
        assertEquals(Arrays.asList(true, false, false, false, true), lockedRows(false, twoHours));
        assertEquals(Arrays.asList(false, false, false, false, false), lockedRows(true, twoHours));
        // 20 min + 120 s is 20 minutes in the app, inside the last half hour, so nothing is locked
        // even without VIP.
        assertEquals(Arrays.asList(false, false, false, false, false), lockedRows(false, 20 * 60 + 120));
    }
}
