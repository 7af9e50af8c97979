package support.util;

import android.content.Context;

/**
 * The application context the support part works with, set once by init.
 */
public final class ApiConfig {

    public static Context context;

    public static Context appContext;

    public static void init(Context applicationContext) {
        appContext = applicationContext;
        context = applicationContext;
    }
}
