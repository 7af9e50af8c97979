/*
 * Counts how often the daily free coins popup was shown and clears that count once its last
 * timestamp falls on another day, using PrefHelper long preferences for both.
 */
package app.prefs;

import android.content.Context;

import app.core.PrefHelper;
import app.core2.AppServices;

import java.util.Calendar;
import java.util.Date;

public class DailyCoinsPrefs extends PrefHelper {

    public static void recordCoinsPopupShown(Context context) {
        PrefHelper.setLongPref(
            context,
            "KEY_DAILY_FREE_COINS_POPUP_COUNT",
            PrefHelper.getLongPref(context, "KEY_DAILY_FREE_COINS_POPUP_COUNT") + 1
        );

        // Stores the current time in epoch milliseconds, which resetStaleCoinsPopupCount later
        // compares with today.
        PrefHelper.setLongPref(
            context,
            "KEY_QUIZ_PLAYED_COUNT_DATE",
            Calendar.getInstance().getTime().getTime()
        );
    }

    public static void resetStaleCoinsPopupCount(Context context) {
        Date lastPlay = new Date();
        lastPlay.setTime(PrefHelper.getLongPref(context, "KEY_QUIZ_PLAYED_COUNT_DATE"));

        boolean samDay = AppServices.isSameDay(lastPlay);

        // Only the count is set to zero; the stored timestamp keeps its old value.
        if (!samDay) {
            PrefHelper.setLongPref(context, "KEY_DAILY_FREE_COINS_POPUP_COUNT", 0L);
        }
    }
}
