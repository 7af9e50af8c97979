/*
 * Holds an application, three setup strings and an options map so that the setup call can run
 * later, for example on another thread. The constructor only stores its arguments. run() passes
 * them unchanged and in the same order to the provider held in ApiUtils.instance.
 */
package app.config;

import core.sdk.api.setup.ApiUtils;

import android.app.Application;

import app.attachment.CacheInitializer;

import com.helpshift.Core;

import java.util.Map;

public final class ApplicationInitTask implements Runnable {

    public final Application application;
    public final String apiKey;
    public final String domain;
    public final String appId;
    public final Map options;

    /**
     * The values come in the order of the install call: api key, domain, app id.
     */
    public ApplicationInitTask(Application application, String apiKey, String domain, String appId, Map options) {
        this.application = application;
        this.apiKey = apiKey;
        this.domain = domain;
        this.appId = appId;
        this.options = options;
    }

    @Override
    public void run() {
        // The cast throws ClassCastException when the provider in ApiUtils.instance is not a
        // CacheInitializer.
        Core.ApiProvider provider = ApiUtils.instance;
        ((CacheInitializer) provider).install(application, apiKey, domain, appId, options);
    }
}
