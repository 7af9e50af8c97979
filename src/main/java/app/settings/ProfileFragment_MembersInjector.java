package app.settings;

import app.ads.AdsHelper;
import app.game.MetaStateLoader;
import app.redeem.RedeemFragmentInjector;

import com.jalrabex.api.ApiRequests;

import d.b_2;

import g.a.a_2;

/**
 * Fills RedeemFragment fields through RedeemFragmentInjector, then sets apiRequests, which is used
 * for both loading and saving.
 */
public final class ProfileFragment_MembersInjector implements b_2 {

    public final a_2<ApiRequests> apiRequestsProvider;
    public final a_2<AdsHelper> repositoryProvider;
    public final a_2<MetaStateLoader> userProvider;

    public ProfileFragment_MembersInjector(
            a_2<ApiRequests> apiRequestsProvider,
            a_2<AdsHelper> repositoryProvider,
            a_2<MetaStateLoader> userProvider) {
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
