/*
 * Result of a challenge, finished or pending: the status, both players' question results, the
 * opponent and the user's role. The display helpers turn the status into a title, a result image
 * and a coins message, and turn each result into an answered-questions text. When data or a known
 * status is missing, each helper falls back to a neutral or unknown text.
 */
package com.jalrabex.model;

import android.content.res.Resources;
import android.text.Html;
import android.text.Spanned;

import com.jalrabex.jalrabex.R;

public class ChallengeResultResponse {

    /**
     * Values compared with status; any other value falls through to each helper's last branch.
     */
    public static final String STATUS_WIN = "win";
    public static final String STATUS_LOSE = "lose";
    public static final String STATUS_TIE = "tie";
    public static final String STATUS_NOT_ENDED = "notEnded";

    public static final String GAME_USER_KIND_OPPONENT = "opponent";

    public static final String GAME_STATUS_ENDED = "ended";
    public static final String GAME_STATUS_CREATED = "created";
    public static final String GAME_STATUS_CANCELLED = "cancelled";

    /**
     * One player's tally; only the coins, correct and total counts are read here.
     */
    private class GameResult {
        public int coinAmount;
        public int countCorrectQuestions;
        public int countTimeoutQuestions;
        public int countResolvedQuestions;
        public int countTotalQuestions;

        public int getCoinAmount() {
            return coinAmount;
        }
        public int getCountCorrectQuestions() {
            return countCorrectQuestions;
        }
        public int getCountTotalQuestions() {
            return countTotalQuestions;
        }
    }

    public String status;
    public GameResult versusGameResult;
    public GameResult gameResult;
    public User versusUser;
    public String userKind;

    /**
     * Returns 0 when there is no game result.
     */
    public int getCoinAmount() {
        return gameResult != null ? gameResult.getCoinAmount() : 0;
    }
    /**
     * Outcome statuses are checked first. Only when there is none does userKind matter: the
     * opponent role gets the opponent-not-played text, and any other role gets the not-ended text.
     */
    public Spanned getCoinsResultString(Resources resources) {

        if(STATUS_WIN.equals(status)) {
            return Html.fromHtml(resources.getString(R.string.result_coins_challenge_won));
        } else if(STATUS_LOSE.equals(status)) {
            return Html.fromHtml(resources.getString(R.string.result_coins_challenge_lost));
        } else if(STATUS_TIE.equals(status)) {
            return Html.fromHtml(resources.getString(R.string.result_coins_challenge_tie));
        } else if(GAME_USER_KIND_OPPONENT.equals(userKind)) {
            return Html.fromHtml(resources.getString(R.string.result_coins_challenge_opponent_not_played));
        } else {
            return Html.fromHtml(resources.getString(R.string.result_coins_challenge_not_ended));
        }
    }
    /**
     * With 7 correct out of 10, the format string receives 7 and 10; without a result the unknown
     * text is used.
     */
    public String getQuestionsAnsweredString(Resources resources) {

        return gameResult == null ? resources.getString(R.string.result_questions_answered_unknown) :
            resources.getString(R.string.result_questions_answered_format_challenge, gameResult.getCountCorrectQuestions(),gameResult.getCountTotalQuestions());
    }
    /**
     * Any status other than win or lose, notEnded and null included, shows the draw image.
     */
    public int getResultImage() {
        if (STATUS_WIN.equals(status)) {
            return R.drawable.winning;
        } else if (STATUS_LOSE.equals(status)) {
            return R.drawable.lost;
        } else {
            return R.drawable.draw;
        }
    }
    /**
     * Unlike getCoinsResultString, this ignores userKind.
     */
    public String getTitleString(Resources resources) {
        if(STATUS_WIN.equals(status)) {
            return resources.getString(R.string.result_won);
        } else if(STATUS_LOSE.equals(status)) {
            return resources.getString(R.string.result_lost);
        } else if(STATUS_TIE.equals(status)) {
            return resources.getString(R.string.result_tie);
        } else {
            return resources.getString(R.string.result_not_ended);
        }
    }
    /**
     * Same formatting as getQuestionsAnsweredString, applied to the opponent's result.
     */
    public String getVersusQuestionsAnsweredString(Resources resources) {
        return versusGameResult == null ? resources.getString(R.string.result_questions_answered_unknown) :
            resources.getString(R.string.result_questions_answered_format_challenge, versusGameResult.getCountCorrectQuestions(),versusGameResult.getCountTotalQuestions());
    }
    public User getVersusUser() {
        return versusUser;
    }

    public boolean isNotEnded() {
        return STATUS_NOT_ENDED.equals(status);
    }
    public boolean isTie() {
        return STATUS_TIE.equals(status);
    }
}
