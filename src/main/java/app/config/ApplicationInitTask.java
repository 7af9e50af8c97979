package app.config;

import core.sdk.api.setup.ApiUtils;

import android.app.Application;

import app.attachment.CacheInitializer;

import java.util.Map;

public final class ApplicationInitTask implements Runnable {

    public final Application application;
    public final String appId;
    public final String appKey;
    public final String domain;
    public final Map options;

    public ApplicationInitTask(Application application, String appId, String appKey, String domain, Map options) {
        this.application = application;
        this.appId = appId;
        this.appKey = appKey;
        this.domain = domain;
        this.options = options;
    }

    @Override
    public void run() {
        // The cast throws ClassCastException unless ApiUtils.instance is a CacheInitializer. A
        // null instance passes the cast but throws NullPointerException on install.
        ApiProvider provider = ApiUtils.instance;
        ((CacheInitializer) provider).install(application, appId, appKey, domain, options);
    }
}
