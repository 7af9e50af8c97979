/*
 * Collects stateless static helpers. They cover routing errors into RxJava Singles, building
 * AlertDialog builders, verbose logging, string concatenation, class-name hashing, writing one
 * string preference and forwarding a JSON object through the ad message sender. No method keeps
 * state between calls; each works only on its arguments and the static services it calls.
 */
package app.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.jalrabex.api.ValidationErrorException;
import com.crashlytics.android.Crashlytics;

import io.reactivex.Single;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import ads.core.ApiUtils;
import ads.messages.LaunchService;
import ads.messages.Logger2;

/**
 * Static helpers for error reporting, dialog building, string building and hashing.
 */
public class AppHelpers {
    /**
     * IOException and ValidationErrorException are passed through unlogged. Every other throwable
     * is sent to Crashlytics before Single.error wraps it.
     */
    public static <T> Single<T> toErrorResult(Throwable t) {
        // Subclasses count as well, so a SocketTimeoutException, being an IOException, is not
        // logged.
        if(!(t instanceof IOException || t instanceof ValidationErrorException)) {
            Crashlytics.logException(t);
        }
        // The throwable is not thrown here; subscribers receive it through onError when they
        // subscribe.
        return Single.error(t);
    }

    /**
     * Only the title and message are set. Callers add buttons and create the dialog themselves, as
     * BaseActivity.showNoInternetDialog does.
     */
    public static AlertDialog.Builder buildMessageDialog(Context context, int titleId, int messageId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(titleId);
        builder.setMessage(messageId);
        return builder;
    }

    public static void logVerbose(String prefix, Object message, String TAG) {
        // The prefix and message are joined with +, so a null message prints as "null".
        Log.v(TAG, prefix + message);
    }

    public static StringBuilder newBuilderTwo(String a, String b) {
        // Example: newBuilderTwo("a", "b") returns a builder holding "ab" that is still open for
        // further appends.
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder newBuilderFour(int capacity, String one, String two, String three, String four) {
        // capacity only presizes the buffer; longer content still grows it.
        return new StringBuilder(capacity).append(one).append(two).append(three).append(four);
    }

    public static int hashClassName(Class c, int i, int sizeOf) {
        // Worked example: a name hash of 10 with i = 1 and sizeOf = 31 gives (10 + 1) * 31 = 341.
        // Large hashes wrap around in int arithmetic rather than failing.
        return (c.getName().hashCode() + i) * sizeOf;
    }

    public static int sizeOfString(Object s, int length) {
        // String.valueOf turns null into "null", so sizeOfString(null, 2) returns 6.
        return String.valueOf(s).length() + length;
    }

    public static StringBuilder newBuilder(String key) {
        return new StringBuilder().append(key);
    }

    public static String concatStrings(String a, String b) {
        // Either string being null is appended as "null".
        return a + b;
    }

    public static String concatStringObject(String key, Object preferences) {
        return key + preferences;
    }

    public static String concatTwo(int value, String lastNameCom, String firstName) {
        // value is the StringBuilder's initial capacity, not appended text. For example,
        // concatTwo(16, "Doe, ", "Ann") gives "Doe, Ann", and a negative value throws
        // NegativeArraySizeException.
        return new StringBuilder(value).append(lastNameCom).append(firstName).toString();
    }

    public static String concatThree(int value, String firstName, String lastNameCom, String emailCom) {
        // Same as concatTwo with three pieces appended in argument order.
        return new StringBuilder(value).append(firstName).append(lastNameCom).append(emailCom).toString();
    }

    public static String concatFour(int value, String firstName, String lastNameCom, String emailCom, String phoneCom) {
        return new StringBuilder(value).append(firstName).append(lastNameCom).append(emailCom).append(phoneCom).toString();
    }

    public static String concatStringInt(String key, int value) {
        // Example: concatStringInt("k", 5) returns "k5".
        return key + value;
    }

    /**
     * The caller's builder is changed in place and nothing is returned, so earlier contents stay
     * in front.
     */
    public static void appendFourStrings(StringBuilder builder, String first, String last, String email, String pass) {
        builder.append(first);
        builder.append(last);
        builder.append(email);
        builder.append(pass);
    }

    /**
     * Sets the message type on the JSON and sends the message through the ad controller to the commands
     * registered for that type.
     */
    public static void applyJsonSettings(JSONObject userParams, String FIELD_NICKNAME, String nickname, JSONObject prefs) {
        // The nickname is written into userParams, while the object actually sent is prefs; the
        // two are separate arguments.
        ApiUtils.putString(userParams, FIELD_NICKNAME, nickname);
        LaunchService.getMessageSender(ApiUtils.getController()).send(prefs);
    }

    public static void putStringPreference(SharedPreferences preferences, String KEY, String version) {
        // apply() updates the in-memory preferences at once and writes to disk in the background
        // without reporting failure.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(KEY, version);
        editor.apply();
    }

    public static void reportJsonError(Logger2 keys, String configs, JSONException e) {
        // The configs text is appended to keys before the exception's toString is logged through
        // the same object.
        keys.append(configs);
        keys.log(e.toString());
    }

    public static String concatWithInt(int capacity, String question, int quality) {
        // Example: concatWithInt(0, "Q", 3) returns "Q3"; a capacity of 0 just makes the buffer
        // grow.
        return new StringBuilder(capacity).append(question).append(quality).toString();
    }

    public static String appendObjectAndString(StringBuilder builder, Object appId, String adUnitId) {
        // The returned string includes whatever the builder already held, and the builder keeps
        // the new text.
        builder.append(appId);
        builder.append(adUnitId);
        return builder.toString();
    }

    public static String concatStringLong(String key, long nickname) {
        // The long is appended in decimal, so concatStringLong("id", 42L) gives "id42".
        return key + nickname;
    }

    public static String concatStringObjectString(String key, Object version, String comma) {
        return key + version + comma;
    }

    public static String concatStringThree(String key, String removers, String keys) {
        return key + removers + keys;
    }

    /**
     * Like appendObjectAndString: the builder is mutated and its full contents are returned.
     */
    public static String appendTwoStrings(StringBuilder builder, String token, String bodyContainer) {
        builder.append(token);
        builder.append(bodyContainer);
        return builder.toString();
    }
}
