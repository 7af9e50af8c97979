package app.tournament.list;

import d.a.c_2;
import d.b_2;

/**
 * Returns a new, fully injected PrizeDisplayHelper on every get(). Instances are never shared.
 */
public final class PrizeDisplayHelperFactory implements c_2<PrizeDisplayHelper> {

    public final b_2<PrizeDisplayHelper> membersInjector;

    public PrizeDisplayHelperFactory(b_2<PrizeDisplayHelper> membersInjector) {

        this.membersInjector = membersInjector;

    }
    @Override
    public PrizeDisplayHelper get() {
        PrizeDisplayHelper helper = new PrizeDisplayHelper();
        membersInjector.injectMembers(helper);
        return helper;
    }
}
