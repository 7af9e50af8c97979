/*
 * A Dagger factory for RetrofitHolder. get constructs the holder with a Retrofit from the provider
 * and then runs the members injector, which assigns the same field again. Each call returns a new
 * holder.
 */
package app.core2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitHolder_Factory implements Factory<RetrofitHolder> {
    public final MembersInjector<RetrofitHolder> membersInjector;
    public final Provider<Retrofit> retrofitProvider;

    public RetrofitHolder_Factory(MembersInjector<RetrofitHolder> membersInjector, Provider<Retrofit> retrofitProvider) {
        this.membersInjector = membersInjector;
        this.retrofitProvider = retrofitProvider;
    }

    @Override public RetrofitHolder get() {
        RetrofitHolder holder = new RetrofitHolder(retrofitProvider.get());
        // Injection runs after construction, so the value the injector assigns replaces the one
        // passed to the constructor.
        membersInjector.injectMembers(holder);
        return holder;
    }
}
