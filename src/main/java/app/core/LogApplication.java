/*
 * Sets the global log level from an integer resource when the process starts, before any activity
 * runs.
 */
package app.core;

import android.app.Application;

import app.core2.Logger2;

import com.jalrabex.jalrabex.R;

public class LogApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        Logger2.setLevel(getResources().getInteger(R.integer.log_level));
    }
}
