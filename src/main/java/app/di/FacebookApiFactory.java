/*
 * Produces the Facebook Graph client by calling the module's provideFacebookApi on every get, so
 * each call builds a new Retrofit service; a null result throws NullPointerException.
 */
package app.di;

import com.jalrabex.api.FacebookApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FacebookApiFactory implements Factory {

    public final AppModule module;

    public FacebookApiFactory(AppModule module) {

        this.module = module;
    }

    @Override
    public Object get() {
        FacebookApi provided = module.provideFacebookApi();
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
