/*
 * One coin-balance transaction with its type, signed coin amount, reference id, opponent nickname
 * and timestamp. The type string picks a localized description from Android resources. Some types,
 * such as bets, ties, invites and user transactions, insert versusNickname into that text. Display
 * helpers need the caller's Resources and do not cache anything.
 */
package com.jalrabex.model;

import android.content.res.Resources;

import com.jalrabex.jalrabex.R;
import com.google.gson.annotations.SerializedName;

public class TransactionListItem {

    /**
     * These values must match incoming type strings exactly, because getStatusString uses them as
     * switch labels.
     */
    public static final String TYPE_CHALLENGE_FREE_COINS = "challengeFreeCoins";
    public static final String TYPE_CHALLENGE_SET_BET = "challengeSetBet";
    public static final String TYPE_CHALLENGE_WIN_BET = "challengeWinBet";
    public static final String TYPE_CHALLENGE_RETURN_TIE = "challengeReturnTie";
    public static final String TYPE_CHALLENGE_RETURN_CANCELED = "challengeReturnCancelled";
    public static final String TYPE_REDEEM_OPENED = "redeemOpened";
    public static final String TYPE_REDEEM_CANCELED = "redeemCancelled";
    public static final String TYPE_SOLO_WIN = "soloWin";
    public static final String TYPE_USER_SIGNUP = "userSignup";

    public static final String TYPE_SOLO_DAY_WIN = "soloDayWin";
    public static final String TYPE_INVITED = "invited";
    public static final String TYPE_INVITER = "inviter";
    public static final String TYPE_USER_TRANSACTION = "userTransaction";
    public static final String TYPE_ADVERTISMENT = "advertisement";

    public static final String TYPE_TOURNAMENT_WIN = "tournamentWin";
    public static final String TYPE_TOURNAMENT_COSTS = "tournamentCosts";
    public static final String TYPE_TOURNAMENT_CANCELLED = "tournamentCancelled";

    /**
     * The serialized names equal the field names, so renaming a field here does not change the
     * JSON key.
     */
    @SerializedName("type")
    public String type;

    @SerializedName("coinAmount")
    public int coinAmount;

    @SerializedName("referenceId")
    public String referenceId;

    @SerializedName("versusNickname")
    public String versusNickname;

    @SerializedName("timestamp")
    public long timestamp;

    public TransactionListItem() {

    }

    public int getCoinAmount() {
        return coinAmount;
    }

    /**
     * A plus sign is added only for positive amounts. Negative amounts already carry their minus
     * from int formatting, and zero gets no sign. For example 25 gives "+25 ", -10 gives "-10 ",
     * and each is followed by the localized coins word.
     */
    public String getCoinAmountString(Resources r) {
        String sign = "";
        if (coinAmount > 0) {
            sign = "+";
        }
        return new StringBuilder(sign)
                .append(coinAmount)
                .append(" ")
                .append(r.getString(R.string.coins)).toString();
    }

    /**
     * A switch on a null String throws NullPointerException, so type must be set. An unknown type
     * falls through to the empty string.
     */
    public String getStatusString(Resources r) {

        String retString="";
        switch (type) {
            case TYPE_CHALLENGE_FREE_COINS:
                retString=r.getString(R.string.balance_type_challenge_free_coins);
                break;
            case TYPE_CHALLENGE_SET_BET:
                // versusNickname is passed as a format argument to the resource string.
                retString=r.getString(R.string.balance_type_challenge_set_bet,versusNickname);
                break;
            case TYPE_CHALLENGE_WIN_BET:
                retString=r.getString(R.string.balance_type_challenge_win_bet,versusNickname);
                break;
            case TYPE_CHALLENGE_RETURN_TIE:
                retString=r.getString(R.string.balance_type_challenge_return_tie,versusNickname);
                break;
            case TYPE_CHALLENGE_RETURN_CANCELED:
                retString=r.getString(R.string.balance_type_challenge_return_canceled);
                break;
            case TYPE_REDEEM_OPENED:
                retString=r.getString(R.string.balance_type_redeem_opened);
                break;
            case TYPE_REDEEM_CANCELED:

                retString=r.getString(R.string.balance_type_redeem_canceled);
                break;
            case TYPE_SOLO_WIN:
                retString=r.getString(R.string.balance_type_solo_win);
                break;
            case TYPE_USER_SIGNUP:
                retString=r.getString(R.string.balance_type_user_signup);
                break;

            case TYPE_SOLO_DAY_WIN:
                retString=r.getString(R.string.balance_type_solo_day_win);
                break;
            case TYPE_INVITED:
                retString=r.getString(R.string.balance_type_invited,versusNickname);
                break;
            case TYPE_INVITER:
                retString=r.getString(R.string.balance_type_inviter, versusNickname);
                break;
            case TYPE_USER_TRANSACTION:
                retString=r.getString(R.string.balance_type_user_transaction,versusNickname);
                break;
            case TYPE_ADVERTISMENT:
                // This case uses the misspelled constant name, while its value is spelled
                // "advertisement".
                retString=r.getString(R.string.balance_type_advertisment);
                break;
            case TYPE_TOURNAMENT_WIN:
                retString=r.getString(R.string.balance_type_tournament_win);
                break;
            case TYPE_TOURNAMENT_COSTS:
                retString=r.getString(R.string.balance_type_tournament_costs);
                break;
            case TYPE_TOURNAMENT_CANCELLED:
                retString=r.getString(R.string.balance_type_tournament_cancelled);
                break;

        }
        // Empty when no case matched.
        return retString;
    }
}
