/*
 * Holds a Retrofit instance that is set by the constructor and set again by
 * RetrofitHolder_MembersInjector.
 */
package app.core2;

import retrofit2.Retrofit;

public class RetrofitHolder {

    public Retrofit retrofit;

    public RetrofitHolder(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

}
