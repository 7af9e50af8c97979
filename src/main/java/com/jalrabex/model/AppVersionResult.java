package com.jalrabex.model;

import c.e.c.a.c_2;

import java.io.Serializable;

/**
 * Both flags stay false unless set.
 */
public class AppVersionResult implements Serializable {
    @c_2("updateAvailable") public boolean mUpdateAvailable;
    @c_2("updateRequired") public boolean mUpdateRequired;

    public boolean isUpdateAvailable() {
        return mUpdateAvailable;
    }

    public boolean isUpdateRequired() {
        return mUpdateRequired;
    }
}
