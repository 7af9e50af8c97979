/*
 * Tells whether an app update is available and whether one is required.
 */
package com.jalrabex.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppVersionResult implements Serializable {
    /**
     * Gson maps the plain JSON names onto these m-prefixed fields.
     */
    @SerializedName("updateAvailable") public boolean mUpdateAvailable;
    @SerializedName("updateRequired") public boolean mUpdateRequired;

    public boolean isUpdateAvailable() {
        return mUpdateAvailable;
    }

    public boolean isUpdateRequired() {
        return mUpdateRequired;
    }
}
