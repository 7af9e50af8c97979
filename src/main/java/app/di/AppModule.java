/*
 * Creates the app-wide objects that the factories hand out: an event bus, Gson, preferences, an
 * analytics tracker, a billing helper, an HTTP cache and two Retrofit-backed API clients. The main
 * API client is assembled in three steps. provideOkHttpBuilder starts an OkHttp builder carrying
 * the token interceptor. provideRetrofit adds the cache, timeouts and two more interceptors to
 * that same builder and builds Retrofit on it. provideApiRequests then creates the service from
 * that Retrofit. Apart from the App given to the constructor, the module keeps no state.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.core2.AnalyticsTracker;
import app.redeem.PublicKeyHolder;

import com.jalrabex.App;
import com.jalrabex.api.ApiRequests;
import com.jalrabex.api.FacebookApi;
import com.jalrabex.api.interceptors.CustomRequestInterceptor;
import com.jalrabex.api.interceptors.FakeInterceptor;
import com.jalrabex.api.interceptors.TokenInterceptor;
import com.jalrabex.jalrabex.R;
import com.jalrabex.utils.iap.IabHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppModule {

    // ================================================== //
    // Fields
    // ================================================== //

    public App app;

    // ================================================== //
    // Constructor
    // ================================================== //

    public AppModule(App app) {
        this.app = app;
    }

    // ================================================== //
    // Methods
    // ================================================== //

    public Bus provideTracker() {
        // ThreadEnforcer.ANY lets events be posted and handlers registered from any thread, and
        // the bus is identified as "default".
        return new Bus(ThreadEnforcer.ANY, "default");
    }

    /**
     * Uses its own Retrofit with no client set, so none of the cache, timeouts or interceptors
     * configured in provideRetrofit apply to these calls.
     */
    public FacebookApi provideFacebookApi() {
        Retrofit retrofit =
            new Retrofit.Builder()
                .baseUrl(app.getString(R.string.facebook_graph_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return retrofit.create(FacebookApi.class);
    }

    public Gson provideGson() {
        // Uses Gson's default settings, and this instance becomes the main API's converter in
        // provideRetrofit.
        GsonBuilder gsonBuilder = new GsonBuilder();

        return gsonBuilder.create();
    }

    /**
     * Provides the default {@link SharedPreferences} of the given context.
     */
    public SharedPreferences provideSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public AnalyticsTracker provideStorage(Context context) {
        return new AnalyticsTracker(context);
    }

    /**
     * Only the token interceptor is added here. provideRetrofit appends the logging and custom
     * interceptors later, and OkHttp runs application interceptors in the order they were added.
     */
    public OkHttpClient.Builder provideOkHttpBuilder(TokenInterceptor tokenInterceptor, FakeInterceptor fakeInterceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.interceptors().add(tokenInterceptor);

        return builder;
    }

    public ApiRequests provideApiRequests(Retrofit retrofit) {
        return retrofit.create(ApiRequests.class);
    }

    public Retrofit provideRetrofit(
        Context context,
        Gson gson,
        OkHttpClient.Builder okHttpBuilder,
        CustomRequestInterceptor interceptor,
        Cache cache
    ) {
        // The builder passed in is changed in place rather than copied, so the caller's builder
        // carries these settings afterwards.
        okHttpBuilder.cache(cache);
        // Read, write and connect each get 30 seconds (30,000 ms), which replaces OkHttp's
        // defaults.
        okHttpBuilder.readTimeout(30, TimeUnit.SECONDS);
        okHttpBuilder.writeTimeout(30, TimeUnit.SECONDS);
        okHttpBuilder.connectTimeout(30, TimeUnit.SECONDS);

        // Only the request and response lines are logged, so tokens in headers and bodies stay out of the log
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        okHttpBuilder.interceptors().add(loggingInterceptor);

        // Because this is added after the logging interceptor, the final order is token, then
        // logging, then this custom interceptor.
        okHttpBuilder.addInterceptor(interceptor);

        // The client is built only at this point, after every setting and interceptor has been
        // applied, so later changes to the builder do not reach it.
        Retrofit retrofit =
            new Retrofit.Builder()
                .baseUrl(context.getString(R.string.api_server_url))
                .client(okHttpBuilder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        return retrofit;
    }

    public IabHelper provideIabHelper(Context context) {
        return new IabHelper(context, PublicKeyHolder.PUBLIC_KEY);
    }

    public Cache provideHttpCache(Context context) {
        // 10 * 1024 * 1024 = 10,485,760 bytes, a 10 MiB cap on the response cache kept in the
        // app's cache directory.
        int cacheSize = 10 * 1024 * 1024;
        return new Cache(context.getCacheDir(), cacheSize);
    }
}
