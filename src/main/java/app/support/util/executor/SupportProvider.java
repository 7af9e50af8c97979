package app.support.util.executor;

import android.os.Looper;

/**
 * Holds the process-wide task runner of the support part.
 */
public final class SupportProvider {

    public static final TaskRunner instance = new SupportImpl(Looper.getMainLooper());
}
