/*
 * Dagger factory that builds a new AnalyticsTracker on each get and runs the members injector on
 * it before returning it, so callers never receive an uninjected instance.
 */
package app.format;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DataProvider implements Factory<AnalyticsTracker> {

    public final MembersInjector<AnalyticsTracker> membersInjector;

    public DataProvider(MembersInjector<AnalyticsTracker> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override public AnalyticsTracker get() {
        AnalyticsTracker instance = new AnalyticsTracker();
        membersInjector.injectMembers(instance);
        return instance;
    }
    
}
