package app.quiz.game;

import app.ads.AdsHelper;
import app.ads.mediation.chartboost.ChartboostAds;
import app.redeem.BaseActivityMembersInjector;

import com.jalrabex.ui.game.ResultActivity;

import c.j.a.d_2;

import d.b_2;

import g.a.a_2;

/**
 * Member injector for ResultActivity. Each field is filled from one of the providers passed to the
 * constructor.
 */
public final class ResultActivityInjector implements b_2<ResultActivity> {
    public final a_2<AdsHelper> repositoryProvider;
    public final a_2<ChartboostAds> analyticsProvider;
    public final a_2<d_2> settingsProvider;

    public ResultActivityInjector(
            a_2<AdsHelper> repositoryProvider,
            a_2<ChartboostAds> analyticsProvider,
            a_2<d_2> settingsProvider) {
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
