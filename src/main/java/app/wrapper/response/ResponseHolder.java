/*
 * Mutable wrapper around one raw-typed Retrofit Response in a public field.
 */
package app.wrapper.response;

import retrofit2.Response;

public class ResponseHolder {

    public Response response;

    public ResponseHolder(Response response) {
        this.response = response;
    }
}
