/*
 * One entry of the challenge list: the game, the opponent, the stake, the category and the status
 * strings from the server. The is methods turn those strings into flags. getStatusString picks the
 * matching localized text and parses it as HTML.
 */
package com.jalrabex.model;

import android.content.res.Resources;
import android.text.Html;
import android.text.Spanned;

import com.jalrabex.jalrabex.R;

import java.util.Locale;

public class ChallengeListItem {
    public static final String USERKIND_INITIATOR = "initiator";

    public String gameId;
    public PublicUser versusUser;

    public String challengeStatus;
    public String gameStatus;
    public String userKind;
    public int coinAmount;
    public Category category;

    public boolean accepted;

    public Category getCategory() {
        return category;
    }
    public String getChallengeStatus() {
        return challengeStatus;
    }
    public int getCoinAmount() {
        return coinAmount;
    }
    public String getGameId() {
        return gameId;
    }
    public void setCategory(Category category) {
        this.category = category;
    }

    /**
     * A final result of win, lose or tie takes priority. Otherwise the initiator sees the
     * has-been-challenged text, a finished game shows the opponent-not-finished text, and the rest
     * get the category text or the generic one. For example, status notEnded, userKind opponent,
     * gameStatus playable and a null category give home_status_has_challenged_you.
     */
    public Spanned getStatusString(Resources resources, Category category) {

        if("win".equals(challengeStatus)) {
            return Html.fromHtml(resources.getString(R.string.home_status_won));
        } else if("lose".equals(challengeStatus)) {
            return Html.fromHtml(resources.getString(R.string.home_status_lost));
        } else if("tie".equals(challengeStatus)) {
            return Html.fromHtml(resources.getString(R.string.home_status_tie));
        } else {
            if(isInitiator()) {
                return Html.fromHtml(resources.getString(R.string.home_status_has_been_challenged));
            } else if(isGameEnded()) {
                return Html.fromHtml(resources.getString(R.string.home_status_has_been_challenged_opponent_not_finished));
            } else {
                // Reads the category argument, not the field; its name fills the format string
                // under the default locale.
                if(category != null) {
                    return Html.fromHtml(String.format(Locale.getDefault(),resources.getString(R.string.home_status_has_challenged_in_category), category.getName()));
                } else {
                    return Html.fromHtml(resources.getString(R.string.home_status_has_challenged_you));
                }
            }
        }
    }

    public PublicUser getVersusUser() {
        return versusUser;
    }
    /**
     * Throws if versusUser is null.
     */
    public String getVersusUserNickname() {
        return versusUser.getNickname();
    }

    public boolean isAccepted() {
        return accepted;
    }
    /**
     * Any status but notEnded, null included, counts as ended.
     */
    public boolean isEnded() {
        return !"notEnded".equals(challengeStatus);
    }
    public boolean isGameEnded() {
        return "ended".equals(gameStatus);
    }
    public boolean isInitiator() {
        return USERKIND_INITIATOR.equals(userKind);
    }
    /**
     * For a notEnded challenge, true exactly when getStatusString reaches one of the
     * has-challenged-you texts.
     */
    public boolean isOpenedChallenge() {
        return "notEnded".equals(challengeStatus) && !isInitiator() && !isGameEnded();
    }

    public boolean isPlayable() {
        return "playable".equals(gameStatus);
    }
}
