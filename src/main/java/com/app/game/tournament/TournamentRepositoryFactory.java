/*
 * Builds a new TournamentRepository on every get call and fills its fields through the
 * MembersInjector given at construction, such as TournamentServiceInjector.
 */
package com.app.game.tournament;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class TournamentRepositoryFactory implements Factory<TournamentRepository> {
    public final MembersInjector<TournamentRepository> repositoryProvider;

    public TournamentRepositoryFactory(MembersInjector<TournamentRepository> membersInjector) {
        this.repositoryProvider = membersInjector;
    }

    @Override
    public TournamentRepository get() {
        TournamentRepository instance = new TournamentRepository();
        // Injection has to happen before the repository is returned, because a fresh instance has
        // only null fields.
        this.repositoryProvider.injectMembers(instance);
        return instance;
    }
}
