/*
 * Creates a new PrefStore on each get call and has the members injector fill its preferences field
 * before returning it.
 */
package app.prefs;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PrefStoreFactory implements Factory {

    public final MembersInjector<PrefStore> membersInjector;

    public PrefStoreFactory(MembersInjector<PrefStore> membersInjector) {

        this.membersInjector = membersInjector;
    }

    @Override
    public Object get() {
        PrefStore instance = new PrefStore();
        membersInjector.injectMembers(instance);
        return instance;
    }
}
