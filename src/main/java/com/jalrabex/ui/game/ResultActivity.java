/*
 * Shows the outcome of a finished game: the intent's game id, solo flag, interstitial flag, coin
 * amount and fromHome flag pick either GameResultFragment or ChallengeResultFragment and become
 * its arguments. While open, the activity listens on the Otto bus for a started tournament game
 * and on EventBus channel 1 for Navigation events; both lead to MainActivity and close this
 * screen. Registration happens in onCreate and is undone in onDestroy. Result fragments call back
 * into it to show an interstitial through the shared AdsHelper.
 */
package com.jalrabex.ui.game;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;

import app.game.EventBus;
import app.ads.AdsHelper;
import app.ui.challenge.ChallengeResultFragment;
import app.quiz.game.GameResultFragment;
import app.redeem.BaseActivity;
import app.core2.AppServices;
import app.di.AppComponent;
import app.wrapper.StringHolder;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import com.jalrabex.jalrabex.R;
import com.jalrabex.common.ui.navigation.Navigation;
import com.jalrabex.ui.MainActivity;
import com.jalrabex.ui.common.CustomToolbar;
import com.crashlytics.android.Crashlytics;

import javax.inject.Inject;

public class ResultActivity extends BaseActivity implements ChallengeResultFragment.ResultListener, GameResultFragment.InterstitialListener{
    private static final String TAG = ResultActivity.class.getSimpleName();

    public static final String EXTRA_GAME_ID = "EXTRA_GAME_ID";
    public static final String EXTRA_IS_TYPE_SOLO = "EXTRA_IS_TYPE_SOLO";
    public static final String EXTRA_SHOW_INTERSTITIAL= "EXTRA_SHOW_INTERSTITIAL";
    public static final String EXTRA_COIN_AMOUNT = "EXTRA_COIN_AMOUNT";
    public static final String EXTRA_FROM_HOME = "EXTRA_FROM_HOME";

    @Inject
    public Bus rxBus;

    @Inject
    public AdsHelper adsHelper;

    public String gameId;
    public boolean isTypeSolo;
    public boolean showInterstitialFlag;
    public boolean fromHome;

    /**
     * Bundles all five extras; coinsAmount and fromHome are read back only for challenge results.
     */
    public static Intent createIntent(Context context, String gameId, boolean isTypeSolo, boolean showInterstitial, int coinsAmount,boolean fromHome) {
        Intent intent = new Intent(context, ResultActivity.class);
        intent.putExtra(EXTRA_GAME_ID, gameId);
        intent.putExtra(EXTRA_IS_TYPE_SOLO, isTypeSolo);
        intent.putExtra(EXTRA_SHOW_INTERSTITIAL, showInterstitial);
        intent.putExtra(EXTRA_COIN_AMOUNT,coinsAmount);
        intent.putExtra(EXTRA_FROM_HOME,fromHome);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container_new_toolbar);
        ((AppComponent) AppServices.component).resultActivityMembersInjector.injectMembers(this);

        // Both subscriptions are removed in onDestroy; without that the buses would keep
        // delivering events to a destroyed activity.
        rxBus.register(this);
        EventBus.subscribe(1, this, this::onNavigationReceived);
        adsHelper.loadVideoAd(this);

        gameId = getIntent().getStringExtra(EXTRA_GAME_ID);
        isTypeSolo = getIntent().getBooleanExtra(EXTRA_IS_TYPE_SOLO, false);
        showInterstitialFlag = getIntent().getBooleanExtra(EXTRA_SHOW_INTERSTITIAL, false);
        fromHome=getIntent().getBooleanExtra(EXTRA_FROM_HOME,false);

        View customToolbar = findViewById(R.id.custom_toolbar);
        // The instanceof check also rejects null, so a layout without a CustomToolbar leaves the
        // action bar unset.
        if (customToolbar != null && customToolbar instanceof CustomToolbar) {
            CustomToolbar toolbarFromLayout = (CustomToolbar) customToolbar;
            Toolbar toolbar = toolbarFromLayout.getToolbar();
            this.setSupportActionBar(toolbar);
            toolbarFromLayout.hideSettings();
            if (this.getSupportActionBar() != null) {
                // shouldShowHomeUp always returns true here, so the up arrow and home icon are
                // both shown.
                this.getSupportActionBar().setDisplayHomeAsUpEnabled(shouldShowHomeUp());
                this.getSupportActionBar().setDisplayShowHomeEnabled(shouldShowHomeUp());
            }
        }

        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the existing one with its arguments.
        if (savedInstanceState == null) {
            Fragment fragment;
            if(isTypeSolo){
                fragment = new GameResultFragment();
                Bundle arguments = new Bundle();
                arguments.putString("ARG_GAME_ID", gameId);
                arguments.putBoolean("ARG_SHOW_INTERSTITIAL", showInterstitialFlag);
                fragment.setArguments(arguments);
            }else{
                fragment = new ChallengeResultFragment();
                Bundle arguments = new Bundle();
                arguments.putString("ARG_GAME_ID", gameId);
                arguments.putBoolean("ARG_SHOW_INTERSTITIAL", showInterstitialFlag);
                // Challenge results also get the coin amount, 0 when the extra is missing, and the
                // fromHome flag; solo results receive only the id and the interstitial flag.
                arguments.putInt("ARG_COIN_AMOUNT", getIntent().getIntExtra(EXTRA_COIN_AMOUNT, 0));
                arguments.putBoolean("ARG_FROM_HOME", fromHome);
                fragment.setArguments(arguments);
            }


            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, fragment);
            transaction.commit();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the helper's dialog reference as this activity goes away.
        adsHelper.dialog = null;
        rxBus.unregister(this);
        EventBus.dispose(this);
    }

    @Subscribe
    public void onTournamentGameStarted(StringHolder tournamentGameId) {
        startActivity(MainActivity.createTournamentIntent(this, tournamentGameId.value));
        finish();
    }

    /**
     * Receives EventBus channel 1 events; a Navigation opens MainActivity with it and closes this
     * screen, while any other object is only logged to Crashlytics and the screen stays.
     */
    public final void onNavigationReceived(Object event) {
        if (event instanceof Navigation) {
            Navigation navigation = (Navigation) event;
            startActivity(MainActivity.createIntent(this, true, navigation));
            finish();
        } else {
            Crashlytics.logException(new ClassCastException("Object gotten from RXBus is not a Navigation instance"));
        }
    }

    @Override
    public boolean shouldShowHomeUp() {
        return true;
    }

    @Override
    public void showInterstitial() {
        adsHelper.showInterstitial();
    }
}
