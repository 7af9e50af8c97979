package app;

import com.jalrabex.jalrabex.R;

/**
 * Integer ids of the support part, as in R.integer.
 */
public final class IntegerResources {

    public static final int hs_animation_duration = R.integer.hs_animation_duration;
}
