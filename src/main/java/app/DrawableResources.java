/*
 * Exposes four support-screen drawable ids as constants copied from R.drawable, so other code can
 * refer to them through this class by the same names.
 */
package app;

import com.jalrabex.jalrabex.R;

/**
 * Drawable ids of the support part, as in R.drawable.
 */
public final class DrawableResources {

    public static final int hs__actionbar_compat_shadow = R.drawable.hs__actionbar_compat_shadow;
    public static final int hs__cam_delete_icon = R.drawable.hs__cam_delete_icon;
    public static final int hs__cam_inbox_default_cover = R.drawable.hs__cam_inbox_default_cover;
    public static final int hs__cam_inbox_default_icon = R.drawable.hs__cam_inbox_default_icon;
}
