/*
 * Builds the ApiRequests service: each get call pulls a Retrofit from retrofitProvider, has the
 * module create the service interface from it, and throws NullPointerException if the result is
 * null.
 */
package app.di;

import com.jalrabex.api.ApiRequests;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiRequestsFactory implements Factory {

    public final AppModule module;
    public final Provider<Retrofit> retrofitProvider;

    public ApiRequestsFactory(AppModule module, Provider<Retrofit> retrofitProvider) {

        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        // A Retrofit is requested on every call, so whether calls share one depends on how
        // retrofitProvider was built.
        ApiRequests provided = module.provideApiRequests(retrofitProvider.get());
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
