// Stand-in for the AdColony SDK's controller, which no registry serves. It holds the state the ad message
// classes read and set: the session, the pending task and message, the zones, the module web views, the
// ad manager (Dispatcher2) and the registered commands. Ads are not served: no launch request is made and
// the controller's own message handlers do nothing.
package ads.messages;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

import ads.core.ApiUtils;

public class LaunchService implements Router {

    public static String appId = "";
    public static String launchUrl = "";

    public boolean updateEnabled;
    public boolean disabled;
    public boolean stopped;
    public AdContainer activeSession;

    public final HashMap<String, ArrayList<Command>> commands = new HashMap<>();
    public final HashMap<String, ZoneInfo> zones = new HashMap<>();
    public final HashMap<Integer, WebViewItem> moduleWebViews = new HashMap<>();

    public final Session sessionManager = new Session();
    public final Info info = new Info();
    public final LaunchData launchData = new LaunchData();
    public final LaunchFile launchFile = new LaunchFile();
    public final DeviceInfo deviceInfo = new DeviceInfo();
    public final ModuleManager moduleManager = new ModuleManager();
    public final Dispatcher2 dispatcher = new Dispatcher2();
    public final PendingMessageSender messageSender = new PendingMessageSender();
    public PendingTask pendingTask;
    public AppOptions launchConfig;
    public boolean resumePending;
    public boolean appUpdatePending;
    public boolean sdkUpdatePending;
    public boolean firstFlag;
    public boolean secondFlag;

    /** The app session: started once, then resumed, visible or paused with the activities. */
    public static class Session {
        public boolean started;
        public boolean resumed;
        public boolean visible;
        public boolean paused;

        public void start(boolean visible) {
            this.started = true;
            this.visible = visible;
        }

        public void onPause() {
            this.paused = true;
        }
    }

    /** A call held back until an activity resumes: prepare(args) gives the runnable that makes it. */
    public abstract static class PendingTask {
        public AppOptions args;

        public abstract Runnable prepare(AppOptions args);
    }

    public static class Info {
        public String version = "";
    }

    public static class LaunchData {
        public final JSONObject json = new JSONObject();

        public JSONObject toJson(LaunchData data) {
            return data.json;
        }
    }

    public static class LaunchFile {
        public String path = "";
    }

    public static class DeviceInfo {
        /** The screen density of the current activity, 1 without one. */
        public float getDensity() {
            Context context = ApiUtils.getContext();
            return context != null ? context.getResources().getDisplayMetrics().density : 1.0f;
        }
    }

    public static class ModuleManager {
        public int lastModuleId;

        public int nextModuleId() {
            return ++lastModuleId;
        }

        public void removeModule(int moduleId) {
            ApiUtils.getController().moduleWebViews.remove(moduleId);
        }
    }

    public static Session getSession(LaunchService controller) {
        return controller.sessionManager;
    }

    public static PendingTask getPendingTask(LaunchService controller) {
        return controller.pendingTask;
    }

    public static void setPendingTask(LaunchService controller, PendingTask task) {
        controller.pendingTask = task;
    }

    public static void setResumePending(LaunchService controller, boolean pending) {
        controller.resumePending = pending;
    }

    public static PendingMessageSender getMessageSender(LaunchService controller) {
        return controller.messageSender;
    }

    public static AppOptions getLaunchConfig(LaunchService controller) {
        return controller.launchConfig;
    }

    public static LaunchFile getLaunchFile(LaunchService controller) {
        return controller.launchFile;
    }

    public static void setFlags(LaunchService controller, boolean first, boolean second) {
        controller.firstFlag = first;
        controller.secondFlag = second;
    }

    public static void setAppUpdatePending(LaunchService controller, boolean pending) {
        controller.appUpdatePending = pending;
    }

    public static boolean isAppUpdatePending(LaunchService controller) {
        return controller.appUpdatePending;
    }

    public static void setSdkUpdatePending(LaunchService controller, boolean pending) {
        controller.sdkUpdatePending = pending;
    }

    public static boolean isSdkUpdatePending(LaunchService controller) {
        return controller.sdkUpdatePending;
    }

    /** The controller's own message handler; the stand-in does nothing with the message. */
    public static void handleMessage(LaunchService controller, AdMessage message) {
    }

    /** Forwarding to the SDK's script engine; there is none in the stand-in. */
    public void forward(AdMessage message) {
    }

    /** Processing of a configuration message; there is nothing to configure in the stand-in. */
    public void process(Context context, AdMessage message) {
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public Dispatcher2 getDispatcher() {
        return dispatcher;
    }

    public ModuleManager getModuleManager() {
        return moduleManager;
    }
}
