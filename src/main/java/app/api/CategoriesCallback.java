/*
 * Handles the outcome of a categories request. On success it stores the returned categories on the
 * app through App.setCategories, then preloads their images at the priority chosen at
 * construction. Validation errors and unknown failures are logged under App.TAG, and a missing
 * connection is ignored.
 */
package app.api;

import app.core2.Logger2;

import com.jalrabex.App;
import com.jalrabex.api.RequestCallback;
import com.jalrabex.model.CategoriesResponse;
import com.squareup.picasso.Picasso;

import retrofit2.Response;

public class CategoriesCallback implements RequestCallback.RequestCallbackContract<CategoriesResponse> {
    public final App app;
    public final Picasso.Priority priority;

    public CategoriesCallback(App app, Picasso.Priority priority) {
        this.app = app;
        this.priority = priority;
    }

    @Override public void onSuccessfulResponse(Response<CategoriesResponse> response) {
        // The body is read without a null check, so this path needs a successful response that
        // carries a body.
        App.setCategories(app, response.body().getCategories());
        app.preloadCategoryImages(priority, false);
    }

    @Override public void onValidationErrorResponse(Response<CategoriesResponse> response) {
        Logger2.logErrorWithResponse(App.TAG, "could not load the categories", response);
    }

    @Override public void onNoConnection() {
    }

    @Override public void onUnknownFailure(Throwable t) {
        Logger2.logErrorWithThrowable(App.TAG, "could not load the categories", t);
    }
}
