// Stand-in for the AdColony SDK's static core helpers (ADC JSON utilities and the controller/activity
// accessors), which no registry serves; the ad message classes call them under ads.core.ApiUtils. Only the
// members called: JSON reads that give a default instead of throwing, JSON writes that report success,
// the one controller, the current activity and the command registry.
package ads.core;

import android.app.Activity;
import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import ads.messages.AdOptions;
import ads.messages.Command;
import ads.messages.LaunchService;

public final class ApiUtils {

    /** True while one of the app's activities is resumed. */
    public static boolean foreground;

    /** Shows a full-screen ad over the activity; set by whoever shows ads (nothing in the stand-in). */
    public static ActivityHandler activityHandler;

    public static LaunchService controller;
    public static Activity activity;

    public interface ActivityHandler {
        void show(Activity activity, AdOptions options);
    }

    /** The one controller, made on first use. */
    public static LaunchService getController() {
        if (controller == null) {
            controller = new LaunchService();
        }
        return controller;
    }

    /** True once the controller exists. */
    public static boolean isActive() {
        return controller != null;
    }

    /** True once the controller exists and an app id is set. */
    public static boolean isConfigured() {
        return controller != null && !LaunchService.appId.equals("");
    }

    public static void setCurrentActivity(Activity current) {
        activity = current;
    }

    public static Activity getActivity() {
        return activity;
    }

    public static boolean hasActivity() {
        return activity != null;
    }

    /** The context is the current activity. */
    public static Context getContext() {
        return activity;
    }

    public static boolean hasContext() {
        return activity != null;
    }

    /** Registers the command for messages of that type; one type may have several commands. */
    public static void registerCommand(String type, Command command) {
        LaunchService launchService = getController();
        ArrayList<Command> list = launchService.commands.get(type);
        if (list == null) {
            list = new ArrayList<>();
            launchService.commands.put(type, list);
        }
        list.add(command);
    }

    public static String getString(JSONObject json, String key) {
        return json.optString(key);
    }

    public static int getInt(JSONObject json, String key) {
        return json.optInt(key);
    }

    public static boolean getBoolean(JSONObject json, String key) {
        return json.optBoolean(key);
    }

    /** Null when the object or the key is missing. */
    public static JSONObject getObject(JSONObject json, String key) {
        return json == null ? null : json.optJSONObject(key);
    }

    /** Null when the object or the key is missing. */
    public static JSONArray getArray(JSONObject json, String key) {
        return json == null ? null : json.optJSONArray(key);
    }

    public static String stringAt(JSONArray array, int index) {
        return array.optString(index);
    }

    public static boolean putInt(JSONObject json, String key, int value) {
        return put(json, key, value);
    }

    public static boolean putLong(JSONObject json, String key, long value) {
        return put(json, key, value);
    }

    public static boolean putDouble(JSONObject json, String key, double value) {
        return put(json, key, value);
    }

    public static boolean putString(JSONObject json, String key, String value) {
        return put(json, key, value);
    }

    public static boolean putObject(JSONObject json, String key, JSONObject value) {
        return put(json, key, value);
    }

    public static boolean put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
