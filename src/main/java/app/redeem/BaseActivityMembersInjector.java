/*
 * Fills BaseActivity's adManager and adLifecycle fields from two providers kept for the injector's
 * lifetime. injectMembers sets both fields, while the two static methods each set one field from a
 * provider passed in. Every call asks its provider anew, so whether activities share these objects
 * depends on the providers.
 */
package app.redeem;

import app.ads.AdsHelper;
import app.ads.mediation.chartboost.ChartboostAds;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link BaseActivity}.
 */

@SuppressWarnings({"unchecked", "rawtypes"})
public final class BaseActivityMembersInjector implements MembersInjector {
    public BaseActivityMembersInjector(Provider<AdsHelper> adManagerProvider, Provider<ChartboostAds> lifecycleProvider
    ) {
        this.adManagerProvider = adManagerProvider;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override public void injectMembers(Object _instance) {
        // The cast runs first, so a non-BaseActivity argument throws ClassCastException and only
        // null reaches this check.
        if (((BaseActivity) _instance) == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ((BaseActivity) _instance).adManager = adManagerProvider.get();
        ((BaseActivity) _instance).adLifecycle = lifecycleProvider.get();

    }

    // Sets only adManager, leaving adLifecycle untouched.
    public static void injectAdManager(BaseActivity instance, Provider<AdsHelper> adManager) {
        instance.adManager = adManager.get();
    }

    public static void injectLifecycle(BaseActivity instance, Provider<ChartboostAds> lifecycle) {
        instance.adLifecycle = lifecycle.get();
    }

    public final Provider<AdsHelper> adManagerProvider;
    public final Provider<ChartboostAds> lifecycleProvider;
}
