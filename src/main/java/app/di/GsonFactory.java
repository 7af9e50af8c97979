/*
 * Returns a new default Gson from the module on every get call and throws NullPointerException if
 * the module returns null.
 */
package app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory {

    public final AppModule module;

    public GsonFactory(AppModule module) {

        this.module = module;
    }

    @Override
    public Object get() {
        Gson provided = module.provideGson();
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
