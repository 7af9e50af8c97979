package com.app.game.tournament;

import com.squareup.otto.Bus;

import app.prefs.SpecialOffers;
import app.game.MetaStateLoader;
import com.jalrabex.api.ApiRequests;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the four injected fields of a TournamentRepository after construction. TournamentRepository
 * itself has no constructor arguments.
 */
public final class TournamentServiceInjector implements MembersInjector<TournamentRepository> {
    public final Provider<Bus> analyticsProvider;
    public final Provider<ApiRequests> apiRequestsProvider;
    public final Provider<SpecialOffers> eventBusProvider;
    public final Provider<MetaStateLoader> sessionProvider;

    /**
     * The constructor takes its arguments in a different order from the field declarations.
     * Callers must pass them by position in this order.
     */
    public TournamentServiceInjector(Provider<Bus> analyticsProvider, Provider<ApiRequests> apiRequestsProvider, Provider<MetaStateLoader> sessionProvider, Provider<SpecialOffers> eventBusProvider) {
        this.analyticsProvider = analyticsProvider;
        this.apiRequestsProvider = apiRequestsProvider;
        this.sessionProvider = sessionProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public void injectMembers(TournamentRepository tournamentRepository) {
        if (tournamentRepository == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Values are assigned by type, matching TournamentRepository's fields: eventBus takes the
        // Bus value and analytics takes the SpecialOffers value.
        tournamentRepository.eventBus = this.analyticsProvider.get();
        tournamentRepository.apiRequests = this.apiRequestsProvider.get();
        tournamentRepository.session = this.sessionProvider.get();
        tournamentRepository.analytics = this.eventBusProvider.get();
    }
}
