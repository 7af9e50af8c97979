package app.tournament.list;

import android.content.Context;

import d.b_2;

import g.a.a_2;

import app.format.IntegerFormatter;

/**
 * Fills the helper's context and number formatter.
 */
public final class PrizeDisplayHelperMembersInjector implements b_2<PrizeDisplayHelper> {

    public final a_2<Context> contextProvider;

    /**
     * Supplies the IntegerFormatter, which is assigned to numberFormatter.
     */
    public final a_2<IntegerFormatter> analyticsProvider;

    public PrizeDisplayHelperMembersInjector(a_2<Context> contextProvider, a_2<IntegerFormatter> analyticsProvider) {
        this.contextProvider = contextProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public void injectMembers(PrizeDisplayHelper instance) {
        // A null target fails at once with an explicit message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.context = contextProvider.get();
        instance.numberFormatter = analyticsProvider.get();
    }
}
