/*
 * Fills the Gson and ChallengeListLoader fields of a GcmIntentService from two providers stored at
 * construction, asking both providers again on every injectMembers call.
 */
package com.app.game.push;

import com.google.gson.Gson;

import app.game.ChallengeListLoader;
import com.jalrabex.service.notifications.GcmIntentService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GcmIntentServiceInjector implements MembersInjector<GcmIntentService> {
    public final Provider<ChallengeListLoader> challengeListLoaderProvider;
    public final Provider<Gson> gsonProvider;

    /**
     * Gson comes first, then ChallengeListLoader. The two Provider parameters have different type
     * arguments, so swapping them fails to compile.
     */
    public GcmIntentServiceInjector(Provider<Gson> gsonProvider, Provider<ChallengeListLoader> challengeListLoaderProvider) {
        this.gsonProvider = gsonProvider;
        this.challengeListLoaderProvider = challengeListLoaderProvider;
    }

    @Override
    public void injectMembers(GcmIntentService gcmIntentService) {
        // A null target is rejected before either provider is asked.
        if (gcmIntentService == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        gcmIntentService.gson = this.gsonProvider.get();
        gcmIntentService.challengeListLoader = this.challengeListLoaderProvider.get();
    }
}
