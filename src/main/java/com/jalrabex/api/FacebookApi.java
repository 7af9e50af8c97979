/*
 * Retrofit interface for one Graph API profile lookup. The leading slash in /me resolves against
 * the host root of the base URL, and access_token is appended after the fixed fields query.
 */
package com.jalrabex.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface FacebookApi {

    @GET("/me?fields=id,name,email")
    @Headers("Content-Type: application/json")
    Call<Profile> getProfile(@Query("access_token") String accessToken);

    class Profile {
        public String id;
        public String email;
        public String name;

        public String getEmail() {
            return email;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

}
