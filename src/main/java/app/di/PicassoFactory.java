/*
 * Returns the Picasso instance that AppServices.getPicasso gives for the App held by the module,
 * instead of calling a module method; a null result throws NullPointerException.
 */
package app.di;

import app.core2.AppServices;
import com.squareup.picasso.Picasso;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PicassoFactory implements Factory {

    public final AppModule module;

    public PicassoFactory(AppModule module) {

        this.module = module;
    }

    @Override
    public Object get() {
        Picasso provided = AppServices.getPicasso(module.app);
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
