/*
 * Hands out the default SharedPreferences for the Context obtained from contextProvider on each
 * get call, through the module's provideSharedPreferences. The result is whatever
 * PreferenceManager.getDefaultSharedPreferences returns for that context, and a null result throws
 * NullPointerException.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory {

    public final AppModule module;
    public final Provider<Context> contextProvider;

    public SharedPreferencesFactory(AppModule module, Provider<Context> contextProvider) {

        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        SharedPreferences provided = module.provideSharedPreferences(contextProvider.get());
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
