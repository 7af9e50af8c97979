package com.jalrabex;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.android.vending.billing.InAppBillingService;
import com.jalrabex.model.ApiResponseWithToken;
import com.jalrabex.stub.GameServer;
import com.jalrabex.ui.MainActivity;
import com.jalrabex.ui.misc.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * Base of the tests that run jobs the way a user does: the manifest's Application (com.jalrabex.App) and its
 * screens under Robolectric, with the stand-in game server up on 127.0.0.1.
 */
public abstract class AppHost {

    static {
        // What the VM reports on a device: Retrofit then delivers its callbacks on the main looper, as there.
        System.setProperty("java.vm.name", "Dalvik");
    }

    protected GameServer server;

    @Before
    public void startServer() throws IOException {
        server = new GameServer();
        server.start();
    }

    /** The device has the Play store installed: its billing service (the stand-in, nothing owned) resolves and binds. */
    @Before
    public void installStore() {
        InAppBillingService billing = InAppBillingService.getInstance();
        billing.owned.clear();
        billing.listings.clear();
        billing.buyRequests.clear();
        billing.context = RuntimeEnvironment.getApplication();
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addServiceIfNotPresent(InAppBillingService.COMPONENT);
        packages.addIntentFilterForService(InAppBillingService.COMPONENT, new IntentFilter(InAppBillingService.BIND_ACTION));
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                InAppBillingService.bindIntent(), InAppBillingService.COMPONENT, billing);
    }

    @Before
    public void noCustomTabsBrowser() {
        // As on a device without Chrome: binding its Custom Tabs service fails.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
    }

    @Before
    public void freshEventBus() {
        // The app's process-wide EventBus outlives a test here (all run in one process): drop the former tests' screens.
        app.game.EventBus.disposables.values().forEach(io.reactivex.disposables.CompositeDisposable::dispose);
        app.game.EventBus.disposables.clear();
    }

    @After
    public void stopServer() throws IOException {
        server.stop();
    }

    @After
    public void endProcess() {
        // On a device the test's process ends here, and what it keeps in statics with it (all tests share one JVM):
        // the ad SDKs' state (Chartboost's cached videos and counter, AdColony's controller and current activity),
        // the Facebook login and the app's Picasso with its memory cache.
        com.chartboost.sdk.Chartboost.cachedRewardedVideos.clear();
        com.chartboost.sdk.Chartboost.delegate = null;
        com.chartboost.sdk.Chartboost.shownCount = 0;
        ads.core.ApiUtils.controller = null;
        ads.core.ApiUtils.activity = null;
        ads.core.ApiUtils.foreground = false;
        ads.messages.LaunchService.appId = "";
        com.facebook.AccessToken.setCurrentAccessToken(null);
        com.facebook.ProfileManager.getInstance().setCurrentProfile(null, false);
        if (app.core2.AppServices.picasso != null) {
            app.core2.AppServices.picasso.shutdown();
            app.core2.AppServices.picasso = null;
        }
    }

    protected App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /** A former login of the account, as the app keeps it: its refresh token saved, the tutorial seen. */
    protected void saveLogin(GameServer.Account account) {
        ApiResponseWithToken saved = new ApiResponseWithToken();
        saved.refreshToken = server.issueRefreshToken(account);
        app().setTutorialShown(true);
        app().saveTokens(saved);
    }

    /** The app's start for the account logged in before: SplashActivity, followed to MainActivity. */
    protected MainActivity startLoggedIn(GameServer.Account account) {
        saveLogin(account);
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        idleUntil("the main screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        return (MainActivity) follow(splash);
    }

    /**
     * Waits for the main screen's own catalog load: a store opened while it still runs finds the billing service busy
     * and shows an error.
     */
    public static void awaitStartCatalog(MainActivity main) {
        idleUntil("the start's catalog", () -> main.billingRepository.cachedInventory != null
                && main.billingRepository.cachedInventory.extraSkus != null && !main.iabHelper.asyncInProgress);
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void idleUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts an activity the way the system starts it (created, started, resumed, visible). */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** The activity the given one started last, launched in its place. */
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            fail(from.getClass().getSimpleName() + " started no activity");
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return launch(type, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Writes what the activity shows to a PNG file. */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
