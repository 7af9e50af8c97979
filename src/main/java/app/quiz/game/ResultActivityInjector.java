package app.quiz.game;

import app.ads.AdsHelper;
import app.ads.mediation.chartboost.ChartboostAds;
import app.redeem.BaseActivityMembersInjector;

import com.jalrabex.ui.game.ResultActivity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Member injector for ResultActivity. Each field is filled from one of the providers passed to the
 * constructor.
 */
public final class ResultActivityInjector implements MembersInjector<ResultActivity> {
    public final Provider<AdsHelper> repositoryProvider;
    public final Provider<ChartboostAds> analyticsProvider;
    public final Provider<Bus> settingsProvider;

    public ResultActivityInjector(
            Provider<AdsHelper> repositoryProvider,
            Provider<ChartboostAds> analyticsProvider,
            Provider<Bus> settingsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public void injectMembers(ResultActivity instance) {
        // A null instance throws before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-activity members are injected before ResultActivity's own fields.
        // repositoryProvider also feeds navigator below.
        BaseActivityMembersInjector.injectAdManager(instance, this.repositoryProvider);
        BaseActivityMembersInjector.injectLifecycle(instance, this.analyticsProvider);
        instance.rxBus = this.settingsProvider.get();
        instance.navigator = this.repositoryProvider.get();
    }
}
