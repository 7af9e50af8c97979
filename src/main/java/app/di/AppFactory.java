/*
 * Hands out the App held in the module's app field directly, without calling any provider method.
 */
package app.di;

import com.jalrabex.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppFactory implements Factory {

    public final AppModule module;

    public AppFactory(AppModule module) {

        this.module = module;
    }

    @Override
    public Object get() {
        App provided = module.app;
        // This can be null only when the module was constructed with a null App, and in that case
        // it throws NullPointerException.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
