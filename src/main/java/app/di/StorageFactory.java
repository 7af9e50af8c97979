/*
 * Creates a new AnalyticsTracker for the Context from contextProvider through the module's
 * provideStorage on every get call. Nothing is cached here, and a null result throws
 * NullPointerException.
 */
package app.di;

import android.content.Context;

import app.core2.AnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StorageFactory implements Factory {

    public final AppModule module;
    public final Provider<Context> contextProvider;

    public StorageFactory(AppModule module, Provider<Context> contextProvider) {

        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        AnalyticsTracker provided = module.provideStorage(contextProvider.get());
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
