package app.settings;

import app.ads.AdsHelper;
import app.game.MetaStateLoader;
import app.redeem.RedeemFragmentInjector;

import com.jalrabex.api.ApiRequests;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills RedeemFragment fields through RedeemFragmentInjector, then sets apiRequests, which is used
 * for both loading and saving.
 */
public final class ProfileFragment_MembersInjector implements MembersInjector {

    public final Provider<ApiRequests> apiRequestsProvider;
    public final Provider<AdsHelper> repositoryProvider;
    public final Provider<MetaStateLoader> userProvider;

    public ProfileFragment_MembersInjector(
            Provider<ApiRequests> apiRequestsProvider,
            Provider<AdsHelper> repositoryProvider,
            Provider<MetaStateLoader> userProvider) {
        this.apiRequestsProvider = apiRequestsProvider;
        this.repositoryProvider = repositoryProvider;
        this.userProvider = userProvider;
    }

    @Override
    public void injectMembers(Object object) {
        ProfileFragment instance = (ProfileFragment) object;
        // Casting null yields null, so this check is what rejects a null target.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        RedeemFragmentInjector.injectApiRequests(instance, apiRequestsProvider);
        RedeemFragmentInjector.injectPresenter(instance, repositoryProvider);
        RedeemFragmentInjector.injectRepository(instance, userProvider);
        instance.apiRequests = apiRequestsProvider.get();
    }
}
