package core.sdk.api.setup;

import com.helpshift.Core;

/**
 * Holds the support part's provider, registered by AppServices.setCallback and used by the install
 * task.
 */
public final class ApiUtils {

    public static Core.ApiProvider instance;
}
