/*
 * Sets the four dependency fields of a TournamentRepository (event bus, API requests, meta state
 * loader and special offers) from providers given at construction. It is type-compatible with the
 * injector that TournamentRepositoryFactory expects.
 */
package com.app.game.tournament;

import com.squareup.otto.Bus;

import app.prefs.SpecialOffers;
import app.game.MetaStateLoader;
import com.jalrabex.api.ApiRequests;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TournamentServiceInjector implements MembersInjector<TournamentRepository> {
    public final Provider<Bus> eventBusProvider;
    public final Provider<ApiRequests> apiRequestsProvider;
    public final Provider<SpecialOffers> specialOffersProvider;
    public final Provider<MetaStateLoader> metaStateLoaderProvider;

    /**
     * The parameter order is bus, API requests, meta state loader, then special offers. This
     * differs from the field order, so callers must follow the signature.
     */
    public TournamentServiceInjector(Provider<Bus> eventBusProvider, Provider<ApiRequests> apiRequestsProvider, Provider<MetaStateLoader> metaStateLoaderProvider, Provider<SpecialOffers> specialOffersProvider) {
        this.eventBusProvider = eventBusProvider;
        this.apiRequestsProvider = apiRequestsProvider;
        this.metaStateLoaderProvider = metaStateLoaderProvider;
        this.specialOffersProvider = specialOffersProvider;
    }

    @Override
    public void injectMembers(TournamentRepository tournamentRepository) {
        // A null target fails before any provider is called.
        if (tournamentRepository == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        tournamentRepository.eventBus = this.eventBusProvider.get();
        tournamentRepository.apiRequests = this.apiRequestsProvider.get();
        tournamentRepository.metaStateLoader = this.metaStateLoaderProvider.get();
        tournamentRepository.specialOffers = this.specialOffersProvider.get();
    }
}
