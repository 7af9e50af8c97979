/*
 * Creates a new SpecialOffers on each get call and runs the members injector, so its context is
 * set before any offer check reads preferences.
 */
package app.prefs;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SpecialOffersFactory implements Factory {

    public final MembersInjector<SpecialOffers> membersInjector;

    public SpecialOffersFactory(MembersInjector<SpecialOffers> membersInjector) {

        this.membersInjector = membersInjector;
    }

    @Override
    public Object get() {
        SpecialOffers instance = new SpecialOffers();
        membersInjector.injectMembers(instance);
        return instance;
    }
}
