/*
 * Creates the in-app billing helper. Every get call fetches a Context from contextProvider and has
 * the module build a new IabHelper with the key from PublicKeyHolder. A null result throws
 * NullPointerException.
 */
package app.di;

import android.content.Context;

import com.jalrabex.utils.iap.IabHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class IabHelperFactory implements Factory {

    public final AppModule module;
    public final Provider<Context> contextProvider;

    public IabHelperFactory(AppModule module, Provider<Context> contextProvider) {

        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        IabHelper provided = module.provideIabHelper(contextProvider.get());
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
