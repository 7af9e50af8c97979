/*
 * Returns a new StarterPackagePrefs from each get call after the members injector has set its
 * prefs field, so its purchase checks can read the stored user list.
 */
package app.prefs;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class StarterPackagePrefsFactory implements Factory {

    public final MembersInjector<StarterPackagePrefs> membersInjector;

    public StarterPackagePrefsFactory(MembersInjector<StarterPackagePrefs> membersInjector) {

        this.membersInjector = membersInjector;
    }

    @Override
    public Object get() {
        StarterPackagePrefs instance = new StarterPackagePrefs();
        membersInjector.injectMembers(instance);
        return instance;
    }
}
