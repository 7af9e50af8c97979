/*
 * Decides whether each of four special offers may be shown, using millisecond timestamps kept in
 * preferences through PrefHelper. Every canShow method first returns false when there is no
 * current user, or the user is VIP or holds a license. It then requires its own gate timestamp to
 * be under 96 hours old or in the future, its own last-shown timestamp to be at least 96 hours
 * old, and no offer's last-shown timestamp to be under 24 hours old. saveBoosterExpiry writes the
 * booster's gate timestamp. The context field must be injected first, as
 * SpecialOffers_MembersInjector does.
 */
package app.prefs;

import android.content.Context;

import com.jalrabex.App;

import app.core.PrefHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class SpecialOffers {

    // ================================================== //
    // Constants
    // ================================================== //

    public static final TimeUnit offerUnit = TimeUnit.HOURS;

    // ================================================== //
    // Fields
    // ================================================== //

    public Context context;

    // ================================================== //
    // Time Checks
    // ================================================== //

    /**
     * Checks whether less than the given time has passed since the time stored under the given
     * preference.
     *
     * @param amount time in the given unit
     */
    public final boolean wasShownWithin(String preference, long amount, TimeUnit unit) {
        // Returns true when now minus the stored time is below the window. With 96 hours the limit
        // is 345,600,000 ms, so a time stored 2 hours earlier (diff 7,200,000) counts as within. A
        // stored time in the future gives a negative diff and also counts as within.
        long ms = PrefHelper.getLongPref(context, preference);

        long diff = System.currentTimeMillis() - ms;

        long diffAmount = unit.toMillis(amount);

        boolean shownWithinBy = diff < diffAmount;

        return shownWithinBy;
    }

    public final boolean wasLastShownWithin(String preference, long amount, TimeUnit unit) {
        // Runs the same test as wasShownWithin with the conversion done inline, so both give the
        // same answer for the same arguments at the same moment.
        long ms = PrefHelper.getLongPref(context, preference);

        long diff = System.currentTimeMillis() - ms;

        boolean shownWithinBy = diff < unit.toMillis(amount);

        return shownWithinBy;
    }

    // ================================================== //
    // Methods
    // ================================================== //

    public boolean canShowBoosterOffer() {
        // The null test comes first, so isVIP and hasLicense are reached only after a non-null
        // user is returned.
        if (App.instance.getCurrentUser() == null
            || App.instance.getCurrentUser().isVIP()
            || App.instance.getCurrentUser().hasLicense())
            return false;

        long expirationHours = 96;
        long delayHours = 96;

        // Because saveBoosterExpiry stores an expiry time, this is true while that time is still
        // ahead and for 96 more hours after it passes.
        boolean hasntExpired =
            wasShownWithin(
                "PREFS_SPECIAL_OFFER_BOOSTER_EXPIRED",
                expirationHours,
                offerUnit
            );

        boolean wasShownRecently =
            wasLastShownWithin(
                "PREFS_SPECIAL_OFFER_HAS_BOUGHT_BOOSTER_LAST_SHOWN",
                delayHours,
                offerUnit
            );

        // All three conditions must hold, and wasAnyOfferRecentlyShown is evaluated last, so it is
        // skipped when an earlier test has already failed.
        return hasntExpired && !wasShownRecently && !wasAnyOfferRecentlyShown();
    }

    public boolean canShowGemsOffer() {
        if (App.instance.getCurrentUser() == null
            || App.instance.getCurrentUser().isVIP()
            || App.instance.getCurrentUser().hasLicense())
            return false;

        long hoursAfterPurchase = 96;
        long hoursBeforeNext = 96;

        boolean boughtBooster =
            wasShownWithin(
                "PREFS_SPECIAL_OFFER_HAS_BOUGHT_GEMS",
                hoursAfterPurchase,
                offerUnit
            );

        boolean wasShownRecently =
            wasLastShownWithin(
                "PREFS_SPECIAL_OFFER_HAS_BOUGHT_GEMS_LAST_SHOWN",
                hoursBeforeNext,
                offerUnit
            );

        return boughtBooster && !wasShownRecently && !wasAnyOfferRecentlyShown();
    }

    public boolean canShowWinnerOffer() {
        if (App.instance.getCurrentUser() == null
            || App.instance.getCurrentUser().isVIP()
            || App.instance.getCurrentUser().hasLicense())
            return false;

        long hoursAfterPurchase = 96;
        long hoursBeforeNext = 96;

        boolean won =
            wasShownWithin(
                "PREFS_SPECIAL_OFFER_WINNER",
                hoursAfterPurchase,
                offerUnit
            );

        boolean wasShownRecently =
            wasLastShownWithin(
                "PREFS_SPECIAL_OFFER_WINNER_LAST_SHOWN",
                hoursBeforeNext,
                offerUnit
            );

        return won && !wasShownRecently && !wasAnyOfferRecentlyShown();
    }

    public boolean wasAnyOfferRecentlyShown() {
        // Starts at false and ORs in each check, so once one check is true the || skips the
        // remaining preference reads. The 24-hour window is shorter than each offer's own 96-hour
        // last-shown wait, so it only adds a restriction between different offers.
        boolean mightPush = false;
        long hoursBeforePush = 24;

        mightPush = mightPush || wasLastShownWithin("PREFS_SPECIAL_OFFER_HAS_BOUGHT_GEMS_LAST_SHOWN", hoursBeforePush, TimeUnit.HOURS);
        mightPush = mightPush || wasLastShownWithin("PREFS_SPECIAL_OFFER_HAS_BOUGHT_BOOSTER_LAST_SHOWN", hoursBeforePush, TimeUnit.HOURS);
        mightPush = mightPush || wasLastShownWithin("PREFS_SPECIAL_OFFER_6000_POINTS_LAST_SHOWN", hoursBeforePush, TimeUnit.HOURS);
        mightPush = mightPush || wasLastShownWithin("PREFS_SPECIAL_OFFER_WINNER_LAST_SHOWN", hoursBeforePush, TimeUnit.HOURS);

        return mightPush;
    }

    public boolean canShow6000Offer() {
        if (App.instance.getCurrentUser() == null
            || App.instance.getCurrentUser().isVIP()
            || App.instance.getCurrentUser().hasLicense())
            return false;

        long hoursAfterPurchase = 96;
        long hoursBeforeNext = 96;

        boolean wasShown =
            wasShownWithin(
                "PREFS_SPECIAL_OFFER_6000_POINTS",
                hoursAfterPurchase,
                offerUnit
            );

        boolean wasShownRecently =
            wasLastShownWithin(
                "PREFS_SPECIAL_OFFER_6000_POINTS_LAST_SHOWN",
                hoursBeforeNext,
                offerUnit
            );

        return wasShown && !wasShownRecently && !wasAnyOfferRecentlyShown();
    }

    public void saveBoosterExpiry(String fromAPIdate) {
        try {
            // The pattern has no time zone, so the text is read in the device's default zone, and
            // parse ignores any text that follows the seconds.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

            Date date = format.parse(fromAPIdate);

            PrefHelper.setLongPref(context, "PREFS_SPECIAL_OFFER_BOOSTER_EXPIRED", date.getTime());
        }
        catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
