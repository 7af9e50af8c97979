/*
 * Supplies a new OkHttp builder that already carries the token interceptor, ready for the module's
 * provideRetrofit to extend and build. Each get call asks both providers for an interceptor and
 * passes them to the module, so every call yields a distinct builder.
 */
package app.di;

import com.jalrabex.api.interceptors.FakeInterceptor;
import com.jalrabex.api.interceptors.TokenInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class OkHttpBuilderFactory implements Factory {

    public final AppModule module;
    public final Provider<TokenInterceptor> tokenInterceptorProvider;
    public final Provider<FakeInterceptor> fakeInterceptorProvider;

    public OkHttpBuilderFactory(
        AppModule module,
        Provider<TokenInterceptor> tokenInterceptorProvider,
        Provider<FakeInterceptor> fakeInterceptorProvider
    ) {

        this.module = module;
        this.tokenInterceptorProvider = tokenInterceptorProvider;
        this.fakeInterceptorProvider = fakeInterceptorProvider;
    }

    @Override
    public Object get() {
        // The providers are resolved left to right, token first, before the module method is
        // called.
        OkHttpClient.Builder provided =
            module.provideOkHttpBuilder(tokenInterceptorProvider.get(), fakeInterceptorProvider.get());
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
