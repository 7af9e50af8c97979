/*
 * Runs the store's flows for a logged-in player against the recording game server and the billing
 * service. The flows are the catalog under its headers, the diamonds-only store, a buy with
 * billing unavailable, a failed signature check, the winner's special offer, the starter package
 * countdown and the booster dialog. Before each test, addPlayer lists the app's SKUs with billing
 * and creates the account. logIn then starts the app as that account and waits for the tournament
 * tab and the start's catalog load. Helpers flatten the store adapter into header titles and SKU
 * ids, scroll to the row of a name, and count recorded requests.
 */
package com.jalrabex.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.vending.billing.InAppBillingService;
import com.jalrabex.AppHost;
import com.jalrabex.common.ui.navigation.BottomNavigationBar;
import com.jalrabex.jalrabex.R;
import com.jalrabex.stub.GameServer;
import com.jalrabex.stub.StoreRoutes;
import com.jalrabex.stub.TournamentRoutes;
import com.jalrabex.ui.MainActivity;
import com.jalrabex.ui.iap.InAppPurchaseActivity;
import com.jalrabex.ui.settings.FaqActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import app.core.PrefHelper;
import app.purchase.store.IapFragment;
import app.purchase.store.SkuAdapter;
import app.purchase.store.SkuItemView;
import app.purchase.store.SkuRowView;
import app.purchase.store.SpecialOfferView;
import app.tournament.details.TournamentDetailsDialog;
import app.tournament.list.TournamentListFragment;
import ui.dialog.starter.BoosterDialog;
import ui.dialog.starter.StarterPackDialog;

/** The store's jobs, run from the app's start by a logged-in player, against the stand-in server and billing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class StoreJobsTest extends AppHost {

    /**
     * Created by addPlayer before each test, and used by logIn and by the server-side licence and
     * receipt checks.
     */
    GameServer.Account account;

    StoreRoutes store() {
        return server.part(StoreRoutes.class);
    }

    /** The store listings of the app's SKUs, as Play holds them. */
    static void listSkus() {
        // Prices are given in micros: 9_990_000 is 9.99, which the store shows as €9.99.
        InAppBillingService billing = InAppBillingService.getInstance();
        billing.list("com.jalrabex.special_offer_vip", "VIP week", "All games free", 2_990_000L);
        billing.list("com.jalrabex.diamonds_package_special", "Starter package", "500 coins and a booster", 1_990_000L);
        billing.list("com.jalrabex.diamonds_package_1", "100 Diamonds", "", 990_000L);
        billing.list("com.jalrabex.diamonds_package_2", "550 Diamonds", "", 4_990_000L);
        billing.list("com.jalrabex.diamonds_package_3", "1.200 Diamonds", "", 9_990_000L);
        billing.list("com.jalrabex.1_year_vip", "VIP year", "No ads", 29_990_000L);
        billing.list("com.jalrabex.1_month_vip", "VIP month", "No ads", 3_990_000L);
        billing.list("com.jalrabex.boost.month.1", "Booster month", "Unlimited solo games", 1_990_000L);
    }

    @Before
    public void addPlayer() {
        listSkus();
        account = server.addAccount("Ann", "ann@example.com", "secret");
    }

    /** Starts the app with a refresh token saved by a former login and waits for the main screen. */
    MainActivity logIn() {
        MainActivity main = startLoggedIn(account);
        idleUntil("the tournament tab", () -> current(main) instanceof TournamentListFragment);
        awaitStartCatalog(main);
        return main;
    }

    static Fragment current(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Taps the Booster tab and waits for the store's list. */
    static IapFragment openStore(MainActivity main) {
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        bar.binding.tabBooster.performClick();
        idleUntil("the store", () -> current(main) instanceof IapFragment);
        IapFragment store = (IapFragment) current(main);
        idleUntil("the store's list", () -> store.adapter != null && store.adapter.getItemCount() > 0);
        return store;
    }

    /** The list's rows as the user reads them: header titles and SKU ids. */
    static List<String> rows(IapFragment store) {
        // headers gives null at a SKU row's position, while skus holds only the SKUs in order. A
        // separate index therefore advances on each non-header row.
        List<String> rows = new ArrayList<>();
        int sku = 0;
        for (int position = 0; position < store.adapter.getItemCount(); position++) {
            SkuAdapter.ListRow header = store.adapter.headers.get(position);
            // The "# " prefix tells header titles apart from SKU ids in the returned list.
            rows.add(header != null ? "# " + header.title : store.adapter.skus.get(sku++).getSku());
        }
        return rows;
    }

    /** The view on screen at the row of that header title or SKU. */
    static View row(IapFragment store, String name) {
        // The position is the name's index in rows(store), with headers counted.
        int position = rows(store).indexOf(name);
        RecyclerView list = store.binding.iapList;
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, so the list
        // is scrolled and then waited on.
        list.scrollToPosition(position);
        idleUntil("row " + name, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void boosterTabListsTheCatalogUnderItsHeaders() {
        // The year licence is granted on the server for 365 days before the app starts, so the
        // start's inventory carries an expiration date for it.
        store().license(account, store().find("com.jalrabex.1_year_vip"), 365);
        MainActivity main = logIn();
        // The expiration date appears in the billing repository's cached inventory once the
        // start's licence load is done.
        idleUntil("the start's licences", () -> main.billingRepository.cachedInventory
                .findSkuDetails("com.jalrabex.1_year_vip").getExpirationDate() != null);
        IapFragment store = openStore(main);

        // The Play SKUs sit under three headers, and the free gems and free coins rows close the
        // list under the last one.
        assertEquals(Arrays.asList("# Diamonds", "com.jalrabex.diamonds_package_special",
                "com.jalrabex.diamonds_package_1", "com.jalrabex.diamonds_package_2", "com.jalrabex.diamonds_package_3",
                "# VIP", "com.jalrabex.1_year_vip", "com.jalrabex.1_month_vip", "# Booster", "com.jalrabex.boost.month.1",
                "# Coins and gems", "com.jalrabex.free_gems", "com.jalrabex.free_coins"), rows(store));
        // bonus against package 1, rounded up to 5 %; the starter package is highlighted, package 3 the best value
        SkuRowView special = (SkuRowView) row(store, "com.jalrabex.diamonds_package_special");
        assertEquals("Starter package", special.binding.titleText.getText().toString());
        // 0xFFFFFFFF is opaque white, the starter package's highlighted title color.
        assertEquals(0xFFFFFFFF, special.binding.titleText.getCurrentTextColor());
        assertEquals(View.GONE, ((SkuRowView) row(store, "com.jalrabex.diamonds_package_1")).binding.bonusContainer.getVisibility());
        // With 100, 550 and 1,200 diamonds as the titles read, package 1 gives about 101.0 per
        // euro and package 2 about 110.2. That is about 9 % more, rounded up to 10 %. Package 3
        // gives about 120.1, about 19 % more, rounded up to 20 %.
        assertEquals("+10%", ((SkuRowView) row(store, "com.jalrabex.diamonds_package_2")).binding.bonusText.getText().toString());
        SkuRowView best = (SkuRowView) row(store, "com.jalrabex.diamonds_package_3");
        assertEquals("+20%", best.binding.bonusText.getText().toString());
        assertEquals(View.VISIBLE, best.binding.bestValueBadge.getVisibility());
        assertEquals("€9.99", best.binding.purchaseButton.getText().toString());
        // the licensed item shows until when it runs instead of a price
        SkuItemView year = (SkuItemView) row(store, "com.jalrabex.1_year_vip");
        // An active licence hides the buy button and shows the expiration text in its place.
        assertEquals(View.GONE, year.binding.buyButton.getVisibility());
        assertTrue(year.binding.expirationDate.getText().toString().startsWith("Active until "));
        assertEquals("€3.99", ((SkuItemView) row(store, "com.jalrabex.1_month_vip")).binding.buyButton.getText().toString());

        // a licence bought elsewhere shows after a swipe refresh
        store().license(account, store().find("com.jalrabex.1_month_vip"), 30);
        // Calls the fragment's own refresh listener directly, as a swipe would.
        store.refreshListener.onRefresh();
        idleUntil("the refreshed list", () -> ((SkuItemView) row(store, "com.jalrabex.1_month_vip"))
                .binding.expirationDate.getVisibility() == View.VISIBLE);

        // each header's info icon opens the FAQ of its product group
        row(store, "# Diamonds").findViewById(R.id.iv_helpshift_info).performClick();
        Intent faq = shadowOf(main).getNextStartedActivity();
        assertEquals(FaqActivity.class.getName(), faq.getComponent().getClassName());
        // Each group's FAQ is chosen by the publishID extra, and the Diamonds header passes 81.
        assertEquals("81", faq.getStringExtra("publishID"));
    }

    @Test
    public void diamondsIconOpensTheDiamondsStore() {
        MainActivity main = logIn();
        // The toolbar's diamonds icon opens InAppPurchaseActivity, whose store holds only the
        // Diamonds group and free gems.
        main.binding.toolbar.binding.diamondsLayout.performClick();
        InAppPurchaseActivity shop = (InAppPurchaseActivity) follow(main);
        IapFragment store = (IapFragment) current(shop);
        idleUntil("the store's list", () -> store.adapter.getItemCount() > 0);
        assertEquals(Arrays.asList("# Diamonds", "com.jalrabex.diamonds_package_special",
                "com.jalrabex.diamonds_package_1", "com.jalrabex.diamonds_package_2", "com.jalrabex.diamonds_package_3",
                "# Coins and gems", "com.jalrabex.free_gems"), rows(store));
    }

    int requests(String method, String path) {
        int count = 0;
        for (RecordedRequest request : server.requests) {
            // encodedPath excludes the query, so loads with different parameters count alike.
            // Paths passed in need their leading slash.
            if (request.getMethod().equals(method) && request.getRequestUrl().encodedPath().equals(path)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void buyingEndsUnpaid() {
        MainActivity main = logIn();
        IapFragment store = openStore(main);
        // Read before the buy, so the failed flow's reload shows up as one more catalog request.
        int loads = requests("GET", "/payments/inapp/android");
        ((SkuRowView) row(store, "com.jalrabex.diamonds_package_2")).binding.purchaseButton.performClick();
        // billing unavailable: no purchase screen, the failed flow reloads the list, nothing reaches the server
        idleUntil("the reload", () -> requests("GET", "/payments/inapp/android") > loads);
        // Billing records the buy request even though no purchase screen opens.
        assertEquals(Arrays.asList("com.jalrabex.diamonds_package_2"), InAppBillingService.getInstance().buyRequests);
        // No intent sender was started, so Play's purchase screen never showed.
        assertNull(shadowOf(main).getLastIntentSenderRequest());
        assertTrue(store().receipts.isEmpty());
    }

    @Test
    public void purchaseFailsTheSignatureCheckWithThePlaceholderKey() throws Exception {
        MainActivity main = logIn();
        IapFragment store = openStore(main);
        // the test's own purchase, paid in Play's purchase screen; the app's key is the placeholder
        InAppBillingService billing = InAppBillingService.getInstance();
        String sku = "com.jalrabex.diamonds_package_2";
        // Added before the click, so the purchase screen's result carries this purchase. Its
        // signature does not verify against the app's key.
        billing.addPurchase("inapp", "{\"productId\":\"" + sku + "\",\"purchaseToken\":\"token-1\"}", "c2lnbmF0dXJl");
        ((SkuRowView) row(store, sku)).binding.purchaseButton.performClick();
        ShadowActivity.IntentSenderRequest screen = shadowOf(main).getLastIntentSenderRequest();
        // The recorded request code routes the result back to the app's billing handler, with
        // RESULT_OK and the purchase data.
        shadowOf(main).callOnActivityResult(screen.requestCode, Activity.RESULT_OK, billing.purchaseResult(sku));

        // -1003: nothing is sent; the reload's inventory check fails on the same owned purchase, so it is not
        // offered to redeem either, and the user gets the error once
        idleUntil("the error", () -> main.alertDialog != null && main.alertDialog.isShowing());
        // The message must match the logged text exactly, including the SKU at its end.
        assertTrue(logged("In-app billing error: Purchase signature verification FAILED for sku " + sku));
        assertTrue(store().receipts.isEmpty());
        int loads = requests("GET", "/payments/inapp/android");
        // Two seconds of main-looper time give any delayed work a chance to run. The catalog count
        // must stay the same, so no further reload follows the error.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(loads, requests("GET", "/payments/inapp/android"));
        assertEquals(View.GONE, store.binding.progress.getVisibility());
    }

    static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Compares whole messages across every tag and level that ShadowLog collected.
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void winnerGetsASpecialOfferOnTheTournamentTab() {
        // won a tournament an hour ago
        PrefHelper.setLongPref(app(), "PREFS_SPECIAL_OFFER_WINNER", System.currentTimeMillis() - TimeUnit.HOURS.toMillis(1));
        MainActivity main = logIn();
        ViewGroup container = main.binding.revealFrameLeft;
        // The offer view is added to the left reveal frame, which then becomes visible with that
        // one child.
        idleUntil("the offer", () -> container.getVisibility() == View.VISIBLE && container.getChildCount() == 1);
        SpecialOfferView offer = (SpecialOfferView) container.getChildAt(0);
        assertEquals("Buy for €2.99 (€0.25 per diamond)", offer.binding.buyButton.getText().toString());
        // The regular price of €5.98 is exactly twice the €2.99 listing of the special offer SKU.
        assertEquals("Regular price: €5.98", offer.binding.regularPricesText.getText().toString());

        offer.binding.buyButton.performClick();
        // The buy only reaches billing, and no receipt is sent, as checked at the end.
        assertEquals(Arrays.asList("com.jalrabex.special_offer_vip"), InAppBillingService.getInstance().buyRequests);
        offer.binding.closeButton.performClick();
        assertEquals(View.GONE, container.getVisibility());
        // Closing stores when the offer was last shown, and showSpecialOfferIfNeeded then declines
        // to show it again.
        assertTrue(PrefHelper.getLongPref(app(), "PREFS_SPECIAL_OFFER_WINNER_LAST_SHOWN") > 0);
        assertFalse(main.showSpecialOfferIfNeeded());
        assertTrue(store().receipts.isEmpty());
    }

    @Test
    public void starterPackageDialogCountsDownOnceADay() {
        // the app was started once before
        PrefHelper.setIntPref(app(), "prefs_app_start_count" + account.user.getUid(), 0);
        MainActivity main = logIn();
        idleUntil("the starter package", () -> main.getSupportFragmentManager().findFragmentByTag("dialog_starter_package") != null);
        StarterPackDialog dialog = (StarterPackDialog) main.getSupportFragmentManager().findFragmentByTag("dialog_starter_package");
        View view = dialog.getView();
        // €1.99 is the starter package's listing, and "Instead of €9.95" is five times that: 5 ×
        // 1.99.
        assertEquals("€1.99", text(view, R.id.tvDealPrice));
        assertEquals("Instead of €9.95", text(view, R.id.tv_instead_of_price));
        assertEquals("500 Gems", text(view, R.id.tv_packet_bonus_amount));
        // 150 s counted down in mm:ss
        int left = seconds(text(view, R.id.tvTimer));
        // The countdown starts at 150 s, and up to 10 s may already have passed by the time it is
        // read.
        assertTrue(left > 140 && left <= 150);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Ten seconds of main-looper time must take exactly ten from the timer, so it ticks once
        // per second on the main thread.
        assertEquals(left - 10, seconds(text(view, R.id.tvTimer)));

        view.findViewById(R.id.tvPurchaseDescription).performClick();
        // Idling lets the dialog's dismissal take effect before the fragment lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("dialog_starter_package"));
        assertEquals(Arrays.asList("com.jalrabex.diamonds_package_special"), InAppBillingService.getInstance().buyRequests);
        assertFalse(main.showStarterPackageIfNeeded());
    }

    static int seconds(String mmss) {
        // Parses by position: "02:30" gives 2 × 60 + 30 = 150. The minutes need two digits and the
        // colon must be at index 2.
        return Integer.parseInt(mmss.substring(0, 2)) * 60 + Integer.parseInt(mmss.substring(3));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void boosterDialogBuysTheMonthlyPass() {
        // With no free solo games left, starting a tournament needs an unlock, which brings up the
        // booster offer.
        account.freeSoloGames = 0;
        // the new game's answer comes with a network's delay, after the details dialog has closed
        server.routes.add(0, (srv, method, path, url, json, me) -> {
            // This route is inserted first, so it answers before the others. It hands tournament
            // POSTs to TournamentRoutes and returns null for everything else, which leaves those
            // requests to the later routes.
            MockResponse game = method.equals("POST") && path.startsWith("tournaments/")
                    ? srv.part(TournamentRoutes.class).route(srv, method, path, url, json, me) : null;
            // Delaying the headers by 300 ms makes the game's answer arrive after the details
            // dialog has closed.
            return game == null ? null : game.setHeadersDelay(300, TimeUnit.MILLISECONDS);
        });
        MainActivity main = logIn();
        TournamentListFragment list = (TournamentListFragment) current(main);
        idleUntil("the tournaments", () -> list.binding.rvCoinsTournaments.adapter != null
                && list.binding.rvCoinsTournaments.binding.recyclerView.getChildCount() > 0);
        // Tapping the first coins tournament opens its details dialog, and tapping the dialog's
        // title starts the game.
        list.binding.rvCoinsTournaments.binding.recyclerView.getChildAt(0).performClick();
        idleUntil("the details", () -> main.getSupportFragmentManager().findFragmentByTag("dialog_tournament_details") != null);
        ((TournamentDetailsDialog) main.getSupportFragmentManager().findFragmentByTag("dialog_tournament_details"))
                .binding.tvTitle.performClick();
        // no free game left: the game waits for its unlock, and the booster is offered
        idleUntil("the booster dialog", () -> main.getSupportFragmentManager().findFragmentByTag("dialog_quiz_booster") != null);
        BoosterDialog booster = (BoosterDialog) main.getSupportFragmentManager().findFragmentByTag("dialog_quiz_booster");
        // The booster dialog offers the monthly VIP SKU.
        assertEquals("com.jalrabex.1_month_vip", booster.sku.getSku());
        booster.binding.quizBoosterContainer.performClick();
        // The click closes the dialog at once and sends only a buy request to billing; no receipt
        // follows.
        assertFalse(booster.getDialog().isShowing());
        assertEquals(Arrays.asList("com.jalrabex.1_month_vip"), InAppBillingService.getInstance().buyRequests);
        assertTrue(store().receipts.isEmpty());
    }
}
