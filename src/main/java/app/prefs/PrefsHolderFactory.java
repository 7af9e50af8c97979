/*
 * Builds a new PrefsHolder on every get call and has the members injector set its prefs field
 * before returning it.
 */
package app.prefs;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PrefsHolderFactory implements Factory {

    public final MembersInjector<PrefsHolder> membersInjector;

    public PrefsHolderFactory(MembersInjector<PrefsHolder> membersInjector) {

        this.membersInjector = membersInjector;
    }

    @Override
    public Object get() {
        PrefsHolder instance = new PrefsHolder();
        membersInjector.injectMembers(instance);
        return instance;
    }
}
