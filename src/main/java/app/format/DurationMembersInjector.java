/*
 * Dagger members injector that sets a DurationFormatter's context from its provider.
 * appendDuration needs that context to look up unit names.
 */
package app.format;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DurationMembersInjector implements MembersInjector<DurationFormatter> {
    public final Provider<Context> contextProvider;

    public DurationMembersInjector(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override  
	public void injectMembers(DurationFormatter instance) {
        // Null instances are rejected before the provider is called.
        if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.context = contextProvider.get();
    }
}
