/*
 * A Dagger members injector that assigns RetrofitHolder.retrofit from its provider. It is used by
 * RetrofitHolder_Factory after construction.
 */
package app.core2;

import dagger.MembersInjector;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitHolder_MembersInjector implements MembersInjector<RetrofitHolder> {
    public final Provider<Retrofit> retrofitProvider;

    public RetrofitHolder_MembersInjector(Provider<Retrofit> retrofitProvider) {

        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public void injectMembers(RetrofitHolder instance) {
        // A null target fails with an explicit message before the provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.retrofit = retrofitProvider.get();
    }
}
