/*
 * Takes its five providers once at construction and reads them only when injectMembers runs, so
 * every injection asks them again. The ad helper and the meta state loader go only to the
 * inherited members.
 */
package app.quiz.game;

import app.ads.AdsHelper;
import app.game.MetaStateLoader;
import app.redeem.RedeemFragmentInjector;

import com.jalrabex.api.ApiRequests;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the members GameFragment inherits from RedeemFragment, then the API client, Picasso and
 * the game session of the question screen. One ApiRequests provider feeds both API fields.
 */
public final class GameFragmentInjector implements MembersInjector<GameFragment> {
    public final Provider<ApiRequests> apiProvider;
    public final Provider<AdsHelper> adsHelperProvider;
    public final Provider<MetaStateLoader> metaStateLoaderProvider;
    public final Provider<Picasso> picassoProvider;
    /**
     * This is read once per injection. Whether the screen shares its session with others depends
     * on what this provider returns.
     */
    public final Provider<GameSession> sessionProvider;

    public GameFragmentInjector(
            Provider<ApiRequests> apiProvider,
            Provider<AdsHelper> adsHelperProvider,
            Provider<MetaStateLoader> metaStateLoaderProvider,
            Provider<Picasso> picassoProvider,
            Provider<GameSession> sessionProvider) {
        this.apiProvider = apiProvider;
        this.adsHelperProvider = adsHelperProvider;
        this.metaStateLoaderProvider = metaStateLoaderProvider;
        this.picassoProvider = picassoProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public void injectMembers(GameFragment instance) {
        // A null target throws before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The inherited members are set before the screen's own fields. apiProvider is read twice,
        // here and again below, and both results are kept.
        RedeemFragmentInjector.injectApiRequests(instance, apiProvider);
        RedeemFragmentInjector.injectAdsHelper(instance, adsHelperProvider);
        RedeemFragmentInjector.injectMetaStateLoader(instance, metaStateLoaderProvider);
        instance.api = apiProvider.get();
        instance.picasso = picassoProvider.get();
        instance.session = sessionProvider.get();
    }
}
