// Stand-in for the Chartboost SDK's logging levels (com.chartboost.sdk.Libraries.CBLogging), which no
// registry serves.
package com.chartboost.sdk.Libraries;

public final class CBLogging {

    public enum Level {
        NONE, INTEGRATION, ALL
    }
}
