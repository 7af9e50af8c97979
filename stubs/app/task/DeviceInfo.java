// Stand-in for the Helpshift SDK's device info, which no registry serves: the device values reported as
// campaign properties, read from the platform.
package app.task;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.Locale;
import java.util.TimeZone;

public class DeviceInfo {

    public final Context context;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getPlatform() {
        return "android";
    }

    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public String getTimezone() {
        return TimeZone.getDefault().getID();
    }

    public String getAppVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getCarrier() {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephony == null ? null : telephony.getNetworkOperatorName();
    }

    public String getCountry() {
        return Locale.getDefault().getCountry();
    }
}
