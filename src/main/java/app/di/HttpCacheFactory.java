/*
 * Supplies the OkHttp response cache by passing the Context from contextProvider to the module's
 * provideHttpCache. Each get call creates a new Cache object over the same cache directory, and a
 * null result throws NullPointerException.
 */
package app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Cache;

public final class HttpCacheFactory implements Factory {

    public final AppModule module;
    public final Provider<Context> contextProvider;

    public HttpCacheFactory(AppModule module, Provider<Context> contextProvider) {

        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        Cache provided = module.provideHttpCache(contextProvider.get());
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
