/*
 * Dagger members injector for AnalyticsTracker that asks its Context and IntegerFormatter
 * providers for a value on each injection.
 */
package app.format;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DataMembersInjector implements MembersInjector<AnalyticsTracker> {
    
    public final Provider<Context> contextProvider;
    public final Provider<IntegerFormatter> formatterProvider;
    
    public DataMembersInjector(Provider<Context> contextProvider,  Provider<IntegerFormatter> formatterProvider) {
        
        this.contextProvider = contextProvider;

        this.formatterProvider = formatterProvider;
    }
    
    @Override public void injectMembers(AnalyticsTracker instance) {
        // Null is rejected before either provider is asked for a value.
        if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
        }
        // the provided values are resolved but not stored on the instance
        Context context = contextProvider.get();
        IntegerFormatter formatter = formatterProvider.get();
    }
}
