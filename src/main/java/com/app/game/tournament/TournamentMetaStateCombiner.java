/*
 * Stateless RxJava BiFunction, used as a shared singleton, that passes a TournamentListing and a
 * MetaState to TournamentRepository.applyMetaState. That method stores the MetaState on the same
 * listing and returns it.
 */
package com.app.game.tournament;

import tournament.TournamentListing;
import com.jalrabex.model.MetaState;

import io.reactivex.functions.BiFunction;

public final class TournamentMetaStateCombiner implements BiFunction<TournamentListing, MetaState, TournamentListing> {
    public static final TournamentMetaStateCombiner INSTANCE = new TournamentMetaStateCombiner();

    /**
     * The private constructor leaves INSTANCE as the only instance.
     */
    private TournamentMetaStateCombiner() {
    }

    @Override
    public final TournamentListing apply(TournamentListing obj, MetaState obj2) throws Exception {
        // The operands must arrive in this order.
        return TournamentRepository.applyMetaState(obj, obj2);
    }
}
