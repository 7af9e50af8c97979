/*
 * Returns a new Otto event Bus from the module's provideTracker on every get call; the factory
 * keeps no instance of its own, and a null result throws.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.squareup.otto.Bus;

public final class TrackerFactory implements Factory {

    public final AppModule module;

    public TrackerFactory(AppModule module) {

        this.module = module;
    }

    @Override
    public Object get() {
        Bus provided = module.provideTracker();
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
