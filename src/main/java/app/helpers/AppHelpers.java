package app.helpers;

import a.c.g.a.AlertDialog;
import a.c.g.a.M;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v7.app.AlertController;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import ads.messages.Nd;

import com.jalrabex.api.ValidationErrorException;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.zzajj;
import com.google.android.gms.internal.zzeb;
import com.google.android.gms.internal.zzed;
import com.google.android.gms.internal.zzeye;
import com.google.android.gms.internal.zzeyf;
import com.google.android.gms.internal.zzeyl;
import com.google.android.gms.internal.zzeyn;

import f.c.k_2;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers for error reporting, dialog building, string building, hashing and binder
 * parcels.
 */
public class AppHelpers {
    /**
     * IOException and ValidationErrorException are passed through unlogged. Every other throwable
     * is sent to Crashlytics before k_2.error wraps it.
     */
    public static k_2 toErrorResult(Throwable t) {
        if(!(t instanceof IOException || t instanceof ValidationErrorException)) {
            Crashlytics.logException(t);
        }
        return k_2.error(t);
    }

    /**
     * Returns the builder without buttons and without showing it, so the caller adds buttons and
     * calls show.
     */
    public static AlertDialog.Builder buildMessageDialog(Context context, int titleId, int messageId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertController.AlertParams params = builder.a_5;
        params.f = params.a.getText(titleId);
        AlertController.AlertParams params2 = builder.a_5;
        params2.h = params2.a.getText(messageId);
        return builder;
    }

    public static void logVerbose(String prefix, Object message, String TAG) {
        Log.v(TAG, prefix + message);
    }

    public static StringBuilder newBuilderTwo(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    /**
     * capacity is only the starting size. Longer input grows the builder, so a wrong value changes
     * allocation but never the result.
     */
    public static StringBuilder newBuilderFour(int capacity, String one, String two, String three, String four) {
        return new StringBuilder(capacity).append(one).append(two).append(three).append(four);
    }

    /**
     * Logs, then returns the exception instead of throwing it, so the caller must throw it. The
     * exception has no message or cause; the detail is only in the log.
     */
    public static RemoteException logRemoteError(String s, Throwable t) {
        zzajj.zzc(s, t);
        return new RemoteException();
    }

    public static void transactParcel(zzeb paramzzeb, IInterface binder, int n) throws RemoteException {
        Parcel parcel = paramzzeb.zzax();
        zzed.zza(parcel, binder);
        paramzzeb.zzb(n, parcel);
    }

    /**
     * int arithmetic wraps silently and can give a negative result. Example: hashCode 10, i 3,
     * sizeOf 2 gives (10 + 3) * 2 = 26.
     */
    public static int hashClassName(Class c, int i, int sizeOf) {
        return (c.getName().hashCode() + i) * sizeOf;
    }

    /**
     * The returned sum does not depend on the sink. Both writes happen first, c before b.
     */
    public static int addCharsAndSum(c.f.n.g.a_2.a_3 sink, char a, char b, int one, int two) {
        sink.c(a);
        sink.b(b);
        return one + two;
    }

    public static int writeAndSum(zzeye output, zzeyn message, int one, int two) throws IOException {
        output.zza(message);
        output.zzcsn();
        return one + two;
    }

    /**
     * Unboxing a null Long throws NullPointerException before zzc runs.
     */
    public static int hashLong(Long value, int hashCode, int sum) {
        return sum + zzeyf.zzc(hashCode, value.longValue());
    }

    public static int hashInteger(Integer value, int hashCode, int sum) {
        return sum + zzeyf.zzaa(hashCode, value);
    }

    /**
     * The parcel is recycled after the binder is read, so the caller must not touch it again.
     */
    public static IObjectWrapper readWrapper(Parcel object) {
        IObjectWrapper wrapper = IObjectWrapper.zza.zzao(object.readStrongBinder());
        object.recycle();
        return wrapper;
    }

    public static int hashArray(Object[] value, int hashCode, int sum) {
        return (zzeyl.hashCode(value) + hashCode) * sum;
    }

    /**
     * String.valueOf turns null into "null", which adds 4. Example: "abc" with length 5 gives 8.
     */
    public static int sizeOfString(Object s, int length) {
        return String.valueOf(s).length() + length;
    }

    public static StringBuilder newBuilder(String key) {
        return new StringBuilder().append(key);
    }

    public static String concatStrings(String a, String b) {
        return a + b;
    }

    /**
     * A null preferences value is appended as the text "null".
     */
    public static String concatStringObject(String key, Object preferences) {
        return key + preferences;
    }

    public static String concatTwo(int value, String lastNameCom, String firstName) {
        return new StringBuilder(value).append(lastNameCom).append(firstName).toString();
    }

    public static String concatThree(int value, String firstName, String lastNameCom, String emailCom) {
        return new StringBuilder(value).append(firstName).append(lastNameCom).append(emailCom).toString();
    }

    public static String concatFour(int value, String firstName, String lastNameCom, String emailCom, String phoneCom) {
        return new StringBuilder(value).append(firstName).append(lastNameCom).append(emailCom).append(phoneCom).toString();
    }

    /**
     * Mutates the caller's builder. Earlier content stays in front of the appended text.
     */
    public static String appendRecyclerText(RecyclerView recyclerView, StringBuilder password) {
        password.append(recyclerView.m());
        return password.toString();
    }

    public static String concatStringInt(String key, int value) {
        return key + value;
    }

    public static void appendFourStrings(StringBuilder builder, String first, String last, String email, String pass) {
        builder.append(first);
        builder.append(last);
        builder.append(email);
        builder.append(pass);
    }

    public static void applyJsonSettings(JSONObject userParams, String FIELD_NICKNAME, String nickname, JSONObject prefs) {
        M.a(userParams, FIELD_NICKNAME, nickname);
        M.a().l().a(prefs);
    }

    /**
     * apply writes to disk in the background and reports no failure. The new value is visible to
     * readers of preferences at once.
     */
    public static void putStringPreference(SharedPreferences preferences, String KEY, String version) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(KEY, version);
        editor.apply();
    }

    /**
     * Records configs first, then the exception text, on the same keys object.
     */
    public static void reportJsonError(Nd keys, String configs, JSONException e) {
        keys.a(configs);
        keys.b(e.toString());
    }

    public static String concatWithInt(int capacity, String question, int quality) {
        return new StringBuilder(capacity).append(question).append(quality).toString();
    }

    /**
     * Appends to the passed builder, so calling twice with one builder repeats the earlier
     * content.
     */
    public static String appendObjectAndString(StringBuilder builder, Object appId, String adUnitId) {
        builder.append(appId);
        builder.append(adUnitId);
        return builder.toString();
    }

    public static String concatStringLong(String key, long nickname) {
        return key + nickname;
    }

    public static String concatStringObjectString(String key, Object version, String comma) {
        return key + version + comma;
    }

    public static String concatStringThree(String key, String removers, String keys) {
        return key + removers + keys;
    }

    public static String appendTwoStrings(StringBuilder builder, String token, String bodyContainer) {
        builder.append(token);
        builder.append(bodyContainer);
        return builder.toString();
    }
}
