/*
 * Picks a bitrate from the current active network: Wi-Fi gets the Wi-Fi value, slow and fast
 * mobile generations get a fraction or a multiple of the default, and everything else gets the
 * default.
 */
package support.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

//BandwidthEstimator is used to approximately gauge what the
//device's bandwith connection is.
public class BandwidthEstimator {
    public final int defaultBps;
    public final int wifiBps;
    public final Context context;

    public BandwidthEstimator(int defaultBps, int wiFiBps, Context context) {
        this.defaultBps = defaultBps;
        this.wifiBps = wiFiBps;
        this.context = context;
    }

    public int getBitrate() {
        // The default also covers no active network, other connection types such as Ethernet, and
        // mobile types not listed, such as UMTS.
        int bitrate = defaultBps;

        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        // getActiveNetworkInfo needs the ACCESS_NETWORK_STATE permission.
        NetworkInfo n = cm.getActiveNetworkInfo();
        if (n != null) {
            switch (n.getType()) {
                case ConnectivityManager.TYPE_MOBILE:
                    switch (tm.getNetworkType()) {
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                            // This is integer division: a default of 1001 gives 500.
                            bitrate = defaultBps/2;
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            // A default of 1000 gives 4000.
                            bitrate = defaultBps*4;
                            break;
                    }
                    break;
                case ConnectivityManager.TYPE_WIFI:
                    bitrate = wifiBps;
                    break;
            }
        }

        return bitrate;
    }

}
