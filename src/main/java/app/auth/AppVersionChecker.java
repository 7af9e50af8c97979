/*
 * Holds the state shared by the splash version check: the view, the API client, the version code
 * to send, and one RequestCallback wrapping an AppVersionCallback that reads these fields back.
 */
package app.auth;

import com.jalrabex.api.ApiRequests;
import com.jalrabex.api.RequestCallback;
import com.jalrabex.model.AppVersionResult;

public class AppVersionChecker implements SplashPresenterContract {

    public final SplashView view;
    public RequestCallback<AppVersionResult> callback = new RequestCallback<>(new AppVersionCallback(this));
    public final ApiRequests api;
    public int versionCode;

    public AppVersionChecker(SplashView view, ApiRequests api) {
        this.view = view;
        this.api = api;
    }
}
