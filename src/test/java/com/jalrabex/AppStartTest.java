/*
 * Checks the three ways the app's launch can go, each started from SplashActivity as the system
 * would start it. On a first run the splash goes to the tutorial. With the tutorial seen but no
 * saved token, it reveals the login buttons. A saved refresh token leads through login to the main
 * screen's tournament tab. The splash's choices depend on answers from the server that AppHost
 * starts, so each test runs the looper with idleUntil before it checks anything, then saves a
 * screenshot under target/screens.
 */
package com.jalrabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.jalrabex.jalrabex.R;
import com.jalrabex.stub.GameServer;
import com.jalrabex.ui.MainActivity;
import com.jalrabex.ui.login.TutorialActivity;
import com.jalrabex.ui.misc.SplashActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.tournament.list.TournamentListFragment;

/** The start: App, then the launcher SplashActivity, as a user opens the app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppHost {

    @Test
    public void firstRunShowsTheTutorial() throws Exception {
        // Nothing is saved beforehand, neither the tutorial flag nor a token, so the activity the
        // splash starts next must be the tutorial.
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        idleUntil("the tutorial", () -> shadowOf(splash).peekNextStartedActivity() != null);
        Activity tutorial = follow(splash);
        assertTrue(tutorial instanceof TutorialActivity);
        screenshot(tutorial, new File("target/screens/start-tutorial.png"));
    }

    @Test
    public void withoutTokenTheSplashOffersTheLogins() throws Exception {
        // Marking the tutorial seen without saving a token makes the splash skip the tutorial and
        // offer the logins instead.
        app().setTutorialShown(true);
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        View email = splash.findViewById(R.id.vgLoginEmail);
        // hidden until the version check has ended without a login
        assertEquals(View.GONE, email.getVisibility());
        // The version check's answer arrives on another thread, so the looper runs until the email
        // row turns visible.
        idleUntil("the login buttons", () -> email.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.vgFacebook).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.vgGoogle).getVisibility());
        screenshot(splash, new File("target/screens/start-splash.png"));
    }

    @Test
    public void savedTokenLogsInAndOpensTheTournamentTab() throws Exception {
        GameServer.Account account = server.addAccount("Ann", "ann@example.com", "secret");
        // startLoggedIn saves a refresh token that the server issued for the account, then follows
        // the splash to MainActivity.
        MainActivity main = startLoggedIn(account);
        idleUntil("the tournament tab", () -> currentFragment(main) instanceof TournamentListFragment);
        // The account's uid among the server's access-token values shows that the saved refresh
        // token was exchanged for this account.
        assertTrue(server.accessTokens.containsValue(account.user.getUid()));
        screenshot(main, new File("target/screens/start-main.png"));
    }

    /**
     * The fragment now in the container view, which the test treats as the tab being shown.
     */
    private static Fragment currentFragment(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
