// Stand-in for the Chartboost SDK's errors (com.chartboost.sdk.Model.CBError), which no registry serves.
package com.chartboost.sdk.Model;

public final class CBError {

    public enum CBImpressionError {
        INTERNAL, INTERNET_UNAVAILABLE, NO_AD_FOUND
    }
}
