/*
 * Holds per-game state shared by the game screens: the answer order, stage, mode and last server
 * response. Bonus-round flags are derived from the response's question index, so methods that use
 * getGameState need lastResponse set, since it returns null otherwise. It also reads the stored
 * free tournament game timestamps and returns only those from the current day.
 */
package app.quiz.game;

import android.text.TextUtils;

import app.core2.AppServices;
import app.prefs.PrefStore;

import com.jalrabex.model.GameResponse;
import com.jalrabex.model.GameState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;

public class GameSession {

    public AnswerOrder answerOrder;
    public int stage;
    public GameResponse lastResponse;
    public int gameMode;
    public PrefStore preferences;

    public boolean isBonusRound() {
        // Every fourth index counts, starting at 0: 0, 4 and 8 are bonus rounds, 5 is not.
        boolean isGoldenBonus = getGameState().getCurrentQuestionIndex() % 4 == 0;
        return isGoldenBonus;
    }

    public boolean isTournamentBonusRound() {
        // Only game mode 3 has tournament bonus rounds.
        return gameMode == 3 && isBonusRound();
    }

    public boolean isMediumBonusQuestion(String difficulty) {
        // Excluded when the round is already a tournament bonus. It requires stage 2 or 5,
        // difficulty exactly "medium" (a null difficulty throws) and the same every-fourth-index
        // rule.
        return !isTournamentBonusRound() &&
                (stage == 2 || stage == 5) &&
                difficulty.equals("medium") &&
                getGameState().getCurrentQuestionIndex() % 4 == 0;

    }

    public GameState getGameState() {
        return lastResponse != null ? lastResponse.getGameState() : null;
    }

    public final ArrayList<Long> getRemainingFreeGameDates() {
        String dateStampsString = preferences.preferences.getString("KEY_REMAINING_FREE_TOURNAMENT_GAME", "");
        // Stamps are stored as one string joined by a fixed separator.
        String[] dateStamps = TextUtils.split(dateStampsString, "\u201a\u2017\u201a");

        ArrayList<String> dateStampList = new ArrayList<>(Arrays.asList(dateStamps));
        ArrayList<Long> dates = new ArrayList<>();

        for (String stamp : dateStampList) {
            // Each piece must be a decimal long, read as epoch milliseconds; otherwise parseLong
            // throws NumberFormatException.
            dates.add(Long.parseLong(stamp));
        }

        for (Iterator<Long> iterator = dates.iterator(); iterator.hasNext(); ) {
            Long stamp = iterator.next();
            Date stampDate = new Date(stamp);
            // Stamps that AppServices.isSameDay rejects are dropped from the returned list only;
            // the stored string is not changed.
            if (!AppServices.isSameDay(stampDate)) {
                iterator.remove();
            }
        }

        return dates;
    }

}
