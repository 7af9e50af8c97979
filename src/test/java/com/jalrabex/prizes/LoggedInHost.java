package com.jalrabex.prizes;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.support.v4.app.Fragment;

import com.jalrabex.AppHost;
import com.jalrabex.jalrabex.R;
import com.jalrabex.stub.GameServer;
import com.jalrabex.stub.PrizeRoutes;
import com.jalrabex.ui.MainActivity;

import java.util.function.Consumer;

import org.robolectric.shadows.ShadowDialog;

import app.tournament.list.TournamentListFragment;

/** Runs the jobs of the prizes, balance and rewarded ads for a player logged in from the app's start. */
public abstract class LoggedInHost extends AppHost {

    protected GameServer.Account account;

    protected PrizeRoutes prizes() {
        return server.part(PrizeRoutes.class);
    }

    /** Logs a new account in from the start (a refresh token saved by a former login) and waits for the main screen. */
    protected MainActivity logIn() {
        return logIn(account -> { });
    }

    /** The same for an account set up first (a licence, a PayPal id, ...). */
    protected MainActivity logIn(Consumer<GameServer.Account> setUp) {
        account = server.addAccount("Ann", "ann@example.com", "secret");
        setUp.accept(account);
        MainActivity main = startLoggedIn(account);
        idleUntil("the tournament tab", () -> current(main) instanceof TournamentListFragment);
        return main;
    }

    protected static Fragment current(Activity activity) {
        return ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Waits for a new dialog on screen, other than a progress dialog, and returns it. */
    protected static Dialog newDialog(String what, Dialog before) {
        idleUntil(what, () -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != null && latest != before && latest.isShowing() && !(latest instanceof ProgressDialog);
        });
        return ShadowDialog.getLatestDialog();
    }
}
