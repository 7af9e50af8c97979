package app.di;

import dagger.internal.Factory;

public final class TrackerFactory implements Factory {

    public final AppModule module;

    public TrackerFactory(AppModule module) {

        this.module = module;
    }

    /**
     * The module builds a new instance on every call.
     */
    @Override
    public Object get() {
        c.j.a.d_2 provided = module.provideTracker();
        c.f.o.l.a(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
