package app.attachment;

import android.app.Application;

import com.helpshift.Core;

import java.io.File;
import java.util.Map;

import support.util.ApiConfig;

/**
 * Installs the support part for the application and defines the callback through which the app
 * hears about support sessions.
 */
public class CacheInitializer implements Core.ApiProvider {

    /**
     * What the support part reports back to the app.
     */
    public interface Callback {
        void onProgress(int percent);

        void onErrorCode(int errorCode, String error);

        void onFile(File resultFile);

        void onMessage(String message);

        void onWarning(String message);

        /**
         * The support screens were closed.
         */
        void onComplete();
    }

    /**
     * Sets the support part's context, keeps the install options as its configuration and starts
     * the per-activity bookkeeping.
     */
    public void install(Application application, String apiKey, String domain, String appId, Map options) {
        ApiConfig.init(application.getApplicationContext());
        ConversationStore store = new ConversationStore(application);
        store.saveInstallConfig(appId, domain, options);
        application.registerActivityLifecycleCallbacks(SupportLifecycleCallbacks.getInstance());
    }
}
