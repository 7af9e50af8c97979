// Stand-in for the R class of the soundcloud android-crop library, which no registry serves. Only
// the resource the app reads; its text lives in the app's own resources (values/core.xml).
package com.soundcloud.android.crop;

public final class R {

    public static final class string {
        public static final int crop__pick_error = com.jalrabex.jalrabex.R.string.crop__pick_error;
    }
}
