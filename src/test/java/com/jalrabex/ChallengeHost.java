package com.jalrabex;

import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalrabex.common.ui.navigation.BottomNavigationBar;
import com.jalrabex.jalrabex.R;
import com.jalrabex.stub.ChallengeRoutes;
import com.jalrabex.stub.GameServer;
import com.jalrabex.ui.MainActivity;

import org.junit.Before;

import app.databinding.ItemHomeChallengeBinding;
import app.redeem.BindingViewHolder;
import app.ui.home.ChallengeBottomSheetDialog;
import app.ui.home.HomeFragment;

/** Jobs of the main screen and the challenges: Ann is logged in, Bob and Cid play against her. */
public abstract class ChallengeHost extends AppHost {

    protected GameServer.Account ann, bob, cid;
    protected ChallengeRoutes challenges;
    protected MainActivity main;
    protected HomeFragment home;

    @Before
    public void addPlayers() {
        ann = server.addAccount("Ann", "ann@example.com", "secret");
        bob = server.addAccount("Bob", "bob@example.com", "secret");
        cid = server.addAccount("Cid", "cid@example.com", "secret");
        challenges = server.part(ChallengeRoutes.class);
        // no browser on this device to warm up for the custom tabs
        shadowOf(app()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
    }

    /** The app's start with Ann's saved login, up to the main screen. */
    protected MainActivity startLoggedIn() {
        MainActivity main = startLoggedIn(ann);
        idleUntil("the first tab", () -> currentFragment(main) != null);
        return main;
    }

    protected static Fragment currentFragment(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The Challenge tab, tapped in the bottom bar, once its tutorial or its list is shown. */
    protected void openChallengeTab() {
        main = startLoggedIn();
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).binding.tabChallenge.performClick();
        idleUntil("the challenge tab", () -> currentFragment(main) instanceof HomeFragment);
        home = (HomeFragment) currentFragment(main);
        idleUntil("the list", () -> home.binding.tutorialView.getVisibility() == View.VISIBLE
                || home.binding.recyclerView.getVisibility() == View.VISIBLE && home.adapter.getChallengeCount() > 0);
    }

    /** The row at the given position of the list (0 is its header). */
    protected ItemHomeChallengeBinding row(int position) {
        RecyclerView list = home.binding.recyclerView;
        idleUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return (ItemHomeChallengeBinding) ((BindingViewHolder) list.findViewHolderForAdapterPosition(position)).binding;
    }

    /** The accept/decline sheet, once it shows. */
    protected ChallengeBottomSheetDialog sheet() {
        idleUntil("the sheet", () -> main.getSupportFragmentManager().findFragmentByTag("challenge_bottom_sheet") != null);
        ChallengeBottomSheetDialog sheet = (ChallengeBottomSheetDialog) main.getSupportFragmentManager().findFragmentByTag("challenge_bottom_sheet");
        idleUntil("the sheet's buttons", () -> sheet.getDialog() != null && sheet.getDialog().isShowing());
        return sheet;
    }

    protected void challengeTutorialSeen() {
        app().prefs.edit().putBoolean("KEY_HAS_CHALLENGE_TUTORIAL_BEEN_SHOWN", true).apply();
    }
}
