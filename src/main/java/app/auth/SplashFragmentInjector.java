package app.auth;

import app.ads.AdsHelper;
import app.game.MetaStateLoader;
import app.redeem.RedeemFragmentInjector;

import com.jalrabex.api.ApiRequests;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger member injector for SplashFragment. Base-class fields are filled through
 * RedeemFragmentInjector before the fragment's own apiRequests field.
 */
public final class SplashFragmentInjector implements MembersInjector {
    public final Provider<ApiRequests> apiRequestsProvider;
    public final Provider<AdsHelper> authServiceProvider;
    public final Provider<MetaStateLoader> preferencesProvider;

    public SplashFragmentInjector(Provider<ApiRequests> apiRequestsProvider,
                                  Provider<AdsHelper> authServiceProvider,
                                                     Provider<MetaStateLoader> preferencesProvider) {

        this.apiRequestsProvider = apiRequestsProvider;
        this.authServiceProvider = authServiceProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        SplashFragment injectedMembers = (SplashFragment) instance;
        // Casting null succeeds, so a null instance reaches this check.
        if (injectedMembers == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            RedeemFragmentInjector.injectApiRequests(injectedMembers, apiRequestsProvider);
            RedeemFragmentInjector.injectPresenter(injectedMembers, authServiceProvider);
            RedeemFragmentInjector.injectRepository(injectedMembers, preferencesProvider);

            // This is a separate get() call. Whether it returns the same instance as the one
            // injected above depends on the provider's scope.
            injectedMembers.apiRequests = apiRequestsProvider.get();
        }
    }
}
