/*
 * Builds the main API Retrofit by collecting five dependencies from their providers and handing
 * them to the module's provideRetrofit. That call changes the builder taken from
 * okHttpBuilderProvider by adding the cache, timeouts and interceptors before building the client.
 * Handing it the same builder again would therefore add the interceptors a second time.
 */
package app.di;

import android.content.Context;

import com.jalrabex.api.interceptors.CustomRequestInterceptor;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory {

    public final AppModule module;
    public final Provider<Context> contextProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<OkHttpClient.Builder> okHttpBuilderProvider;
    public final Provider<CustomRequestInterceptor> interceptorProvider;
    public final Provider<Cache> cacheProvider;

    public RetrofitFactory(
        AppModule module,
        Provider<Context> contextProvider,
        Provider<Gson> gsonProvider,
        Provider<OkHttpClient.Builder> okHttpBuilderProvider,
        Provider<CustomRequestInterceptor> interceptorProvider,
        Provider<Cache> cacheProvider
    ) {

        this.module = module;
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
        this.okHttpBuilderProvider = okHttpBuilderProvider;
        this.interceptorProvider = interceptorProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public Object get() {
        // Arguments are fetched in declaration order, so the context, Gson, builder, interceptor
        // and cache are all obtained before any setup in the module runs.
        Retrofit provided =
            module.provideRetrofit(
                contextProvider.get(),
                gsonProvider.get(),
                okHttpBuilderProvider.get(),
                interceptorProvider.get(),
                cacheProvider.get()
            );

        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
