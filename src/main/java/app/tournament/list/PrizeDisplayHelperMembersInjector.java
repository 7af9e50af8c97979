/*
 * Gives a PrizeDisplayHelper its context and number formatter, read from the two providers each
 * time injectMembers runs. Both fields are assigned in one call, so the helper is usable once it
 * returns.
 */
package app.tournament.list;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.format.IntegerFormatter;

public final class PrizeDisplayHelperMembersInjector implements MembersInjector<PrizeDisplayHelper> {

    public final Provider<Context> contextProvider;

    public final Provider<IntegerFormatter> numberFormatterProvider;

    public PrizeDisplayHelperMembersInjector(Provider<Context> contextProvider, Provider<IntegerFormatter> numberFormatterProvider) {
        this.contextProvider = contextProvider;
        this.numberFormatterProvider = numberFormatterProvider;
    }

    @Override
    public void injectMembers(PrizeDisplayHelper instance) {
        // A null target throws NullPointerException before either provider is consulted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.context = contextProvider.get();
        instance.numberFormatter = numberFormatterProvider.get();
    }
}
