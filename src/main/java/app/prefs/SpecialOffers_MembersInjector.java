/*
 * Assigns SpecialOffers.context from contextProvider, which gives the offer checks the Context
 * they pass to PrefHelper. Injecting into null throws NullPointerException with a message.
 */
package app.prefs;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SpecialOffers_MembersInjector
implements MembersInjector<SpecialOffers> {

    public final Provider<Context> contextProvider;

    public SpecialOffers_MembersInjector(Provider<Context> contextProvider) {

        this.contextProvider = contextProvider;
    }

    @Override
    public void injectMembers(SpecialOffers instance) {
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        instance.context = contextProvider.get();
    }
}
