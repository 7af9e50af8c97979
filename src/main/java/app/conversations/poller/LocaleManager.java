/*
 * Switches the app's resource configuration to a stored locale code and later back again, keeping
 * the locale that was in effect before the first switch in a static field. applyUserLocale and
 * restoreLocale work as a pair: repeated applies keep the first saved locale, and restore clears
 * it so the next apply records afresh. Both the locale code and the config are read from one
 * static store built from the application context.
 */
package app.conversations.poller;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import app.attachment.ConversationStore;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import support.util.ApiConfig;
import support.util.Logger2;

public class LocaleManager {
    public static final String TAG = "h";
    public static final ConversationStore settings = new ConversationStore(ApiConfig.context);
    public static Locale originalLocale;


    /**
     * Does nothing when no locale code is stored.
     */
    public static void applyUserLocale(Context context) {
        String locale = settings.getLocaleCode();
        if(!TextUtils.isEmpty(locale)){
            Resources resources = context.getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            Configuration currentConfiguration = resources.getConfiguration();

            // Saving only while the field is null keeps a second apply, made before any restore,
            // from overwriting the original with the user's locale.
            if(originalLocale == null) {
                originalLocale = currentConfiguration.locale;
            }
            Locale newLocal;
            // For example, "pt_BR" yields language "pt" and country "BR", while "fr" yields a
            // language alone; any parts after the second are dropped.
            if(locale.contains("_")) {
                String[] localeParts = locale.split("_");
                newLocal = new Locale(localeParts[0], localeParts[1]);
            } else {
                newLocal = new Locale(locale);
            }
            currentConfiguration.locale = newLocal;
            resources.updateConfiguration(currentConfiguration, displayMetrics);
        }
    }

    /**
     * Has no effect unless an apply saved a locale, and clearing the field afterwards lets the
     * next apply capture the current locale again.
     */
    public static void restoreLocale(Context context) {
        if(originalLocale != null) {
            Resources resources = context.getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            Configuration currentConfiguration = resources.getConfiguration();
            currentConfiguration.locale = originalLocale;
            resources.updateConfiguration(currentConfiguration, displayMetrics);
            originalLocale = null;
        }
    }

    /**
     * Returns true when the key is absent or reading it throws.
     */
    public static boolean isDefaultFallbackLanguageEnabled() {
        boolean enabled = true;
        try {
            JSONObject config = settings.getConfig();
            if (config.has("enableDefaultFallbackLanguage")) {
                enabled = config.getBoolean("enableDefaultFallbackLanguage");
            }
        } catch (JSONException e) {
            Logger2.logException(TAG, "isDefaultFallbackLanguageEnabled", e);
        }
        return enabled;
    }

    public static String getUserLocale() {
        String locale = settings.getLocaleCode();
        // With no stored code, the device default locale is used in its toString form, such as
        // "en_US".
        if(TextUtils.isEmpty(locale)) {
            locale = Locale.getDefault().toString();
        }
        return locale;
    }
}
