package app.config;

import com.jalrabex.jalrabex.R;

/**
 * Plural string ids of the support part, as in R.plurals.
 */
public final class PluralResources {

    public static final int hs__csat_rating_value = R.plurals.hs__csat_rating_value;
}
