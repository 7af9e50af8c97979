/*
 * Creates a new PrizeDisplayHelper on every get() and fills its fields through the held members
 * injector before returning it. Nothing is cached, so callers never share an instance.
 */
package app.tournament.list;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PrizeDisplayHelperFactory implements Factory<PrizeDisplayHelper> {

    public final MembersInjector<PrizeDisplayHelper> membersInjector;

    public PrizeDisplayHelperFactory(MembersInjector<PrizeDisplayHelper> membersInjector) {

        this.membersInjector = membersInjector;

    }
    @Override
    public PrizeDisplayHelper get() {
        PrizeDisplayHelper helper = new PrizeDisplayHelper();
        membersInjector.injectMembers(helper);
        return helper;
    }
}
