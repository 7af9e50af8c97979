/*
 * Checks rewarded videos for a logged-in player. A free coins button plays a Chartboost video and
 * redeems coins, and a free gems button plays a MobileAds rewarded video and redeems gems. Each
 * flow ends in a dialog that the tests read through newDialog. The shownCount counters tell
 * whether a video played. The server account's coins or diamonds, together with the recorded
 * requests, tell whether a redeem reached the server. The server's perDay map sets the daily
 * limit, and its dropped set makes a request fail so the retry path can run.
 */
package com.jalrabex.prizes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.MobileAds;
import com.jalrabex.jalrabex.R;
import com.jalrabex.model.AdvertisementRedeemResponse;
import com.jalrabex.ui.MainActivity;
import com.jalrabex.ui.balance.BalanceActivity;
import com.jalrabex.ui.iap.FreeEarningButton;
import com.jalrabex.ui.tournament.TournamentRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.purchase.store.IapFragment;
import app.tournament.list.TournamentListFragment;

/** Free coins (Chartboost video) and free gems (AdMob video the server allows so many times a day). */
@RunWith(RobolectricTestRunner.class)
public class RewardedAdsTest extends LoggedInHost {

    /** The free coins or gems button of the tournament list, once the tournaments are shown. */
    private static View earningButton(MainActivity main, boolean gems) {
        // The fragment is read once, so the tournament tab must already be current, which logIn
        // ensures.
        TournamentListFragment list = (TournamentListFragment) current(main);
        // The button may sit in any of the four decks, so every deck is searched.
        TournamentRecyclerView[] decks = {list.binding.rvCoinsTournaments, list.binding.rvGemsTournaments,
                list.binding.rvMaterialTournaments, list.binding.rvEndedTournaments};
        // A one-element array lets the lambda hand back the found view, because captured locals
        // must be effectively final.
        View[] button = new View[1];
        idleUntil("the free earning buttons", () -> {
            for (TournamentRecyclerView deck : decks) {
                FreeEarningButton b = gems ? deck.binding.freeEarningGems : deck.binding.freeEarningCoins;
                // Only a visible button in a visible deck counts. When several decks match, the
                // last one in the array wins.
                if (deck.getVisibility() == View.VISIBLE && b.getVisibility() == View.VISIBLE) {
                    button[0] = b.binding.getRoot();
                }
            }
            return button[0] != null;
        });
        return button[0];
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void freeCoinsVideoFromTheTournamentListGivesCoins() {
        MainActivity main = logIn();
        // The static counter may already hold plays from earlier tests, so the check compares
        // against the value read before the click.
        int shown = Chartboost.shownCount;
        earningButton(main, false).performClick();

        Dialog reward = newDialog("the reward", null);
        // The success text is formatted with the 10 coins that the video earns.
        assertEquals(main.getString(R.string.free_coins_redeem_successfull_dialog_text, 10), message(reward));
        assertEquals(shown + 1, Chartboost.shownCount);
        // The server account goes from 100 to 110 coins. The app's cached amount only catches up
        // later, hence the wait.
        assertEquals(110, account.user.getTotalCoins());
        idleUntil("the new balance", () -> app().getCoinAmount() == 110);
    }

    @Test
    public void freeCoinsVideoFromTheStoreGivesCoins() {
        MainActivity main = logIn();
        awaitStartCatalog(main);
        main.findViewById(R.id.tabBooster).performClick();
        idleUntil("the store", () -> current(main) instanceof IapFragment && ((IapFragment) current(main)).adapter != null
                && ((IapFragment) current(main)).adapter.getItemCount() > 0);
        IapFragment store = (IapFragment) current(main);
        // The free coins item is expected as the last row. Scrolling to it lets the RecyclerView
        // bind its holder before it is read.
        int position = store.adapter.getItemCount() - 1;
        store.binding.iapList.scrollToPosition(position);
        idleUntil("the free coins row", () -> store.binding.iapList.findViewHolderForAdapterPosition(position) != null);
        View row = store.binding.iapList.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(main.getString(R.string.purchase_free_coins_item_title),
                ((TextView) row.findViewById(R.id.tvPurchaseTitle)).getText().toString());
        row.findViewById(R.id.btBuy).performClick();

        Dialog reward = newDialog("the reward", null);
        assertEquals(main.getString(R.string.free_coins_redeem_successfull_dialog_text, 10), message(reward));
        assertEquals(110, account.user.getTotalCoins());
    }

    @Test
    public void freeCoinsRetryResendsTheRedeemAndTheDailyLimitRejects() {
        MainActivity main = logIn();
        // Limits coins to one redeem a day, so the second click below gets rejected.
        prizes().perDay.put(AdvertisementRedeemResponse.COINS, 1);
        main.findViewById(R.id.layout_coins).performClick();
        BalanceActivity balance = (BalanceActivity) follow(main);
        // The balance screen counts as ready once its transactions request has reached the server.
        idleUntil("the transactions", () -> server.requests.stream().anyMatch(r -> r.getPath().endsWith("stats/transactions")));
        View freeCoins = balance.findViewById(R.id.layoutFreeCoinsItem).findViewById(R.id.btBuy);

        // The network fails after the video: the retry sends the redeem again, with no second video.
        int shown = Chartboost.shownCount;
        // The server drops requests that match this method and path, so the redeem sent after the
        // video fails as if the network were down.
        prizes().dropped.add("POST advertisements/redeem");
        freeCoins.performClick();
        AlertDialog noInternet = (AlertDialog) newDialog("the no-internet dialog", null);
        // Cleared before the retry so that the resent redeem gets through.
        prizes().dropped.clear();
        noInternet.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Dialog reward = newDialog("the reward", noInternet);
        assertEquals(balance.getString(R.string.free_coins_redeem_successfull_dialog_text, 10), message(reward));
        // Exactly one video played, which shows the retry sent only the redeem again.
        assertEquals(shown + 1, Chartboost.shownCount);
        assertEquals(110, account.user.getTotalCoins());

        // Today's one video is used up: the server rejects the next one and the coins stay.
        freeCoins.performClick();
        // reward is passed as the earlier dialog, so the rejection has to be a new dialog.
        Dialog rejected = newDialog("the rejection", reward);
        assertEquals(balance.getString(R.string.free_coins_not_available_today_dialog_text), message(rejected));
        // The rejection is shown as a dialog fragment under this tag.
        assertNotNull(balance.getSupportFragmentManager().findFragmentByTag("redeem_validation_error_dialog"));
        assertEquals(110, account.user.getTotalCoins());
    }

    @Test
    public void freeGemsOnlyWhileTodaysVideosLast() {
        MainActivity main = logIn();
        View gems = earningButton(main, true);
        gems.performClick();
        Dialog reward = newDialog("the reward", null);
        assertEquals(main.getString(R.string.free_gems_redeem_successfull_dialog_text, 2), message(reward));
        // The 2-gem reward brings the app's cached diamonds to 22.
        idleUntil("the new gems", () -> app().getDiamondAmount() == 22);
        // Read after the first video, so the second click can be shown to play none.
        int shown = MobileAds.getRewardedVideoAdInstance(RuntimeEnvironment.getApplication()).shownCount;

        // One a day: the server now reports none left, so no video plays and nothing is redeemed.
        gems.performClick();
        Dialog failed = newDialog("the warning", reward);
        assertEquals(main.getString(R.string.free_gems_not_available_today_dialog_text), message(failed));
        assertNotNull(((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("redeem_ad_not_available"));
        assertEquals(shown, MobileAds.getRewardedVideoAdInstance(RuntimeEnvironment.getApplication()).shownCount);
        assertEquals(22, account.user.getDiamondAmount());
        // Exactly one redeem POST was recorded, the one from the first video.
        assertTrue(server.requests.stream().filter(r -> r.getMethod().equals("POST")
                && r.getPath().endsWith("advertisements/redeem")).count() == 1);
    }
}
