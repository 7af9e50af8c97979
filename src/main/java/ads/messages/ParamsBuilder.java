package ads.messages;

import ads.core.ApiUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Collects parameters into one JSON object through chainable setters.
 */
public class ParamsBuilder {

    /** JSON object that is initially empty and used to store parameters within this class. */
    public JSONObject params;

    public ParamsBuilder() {
        super();
        new JSONArray();
        // Starts empty; setters add keys only when validation passes, so rejected input leaves
        // params unchanged.
        this.params = new JSONObject();
    }

    /**
     * Sets the user gender under {@code adc_gender} if the value passes validation.
     *
     * @param gender the gender value
     * @return this {@link ParamsBuilder} instance that allows method chaining
     */
    @SuppressWarnings({"WeakerAccess", "SpellCheckingInspection"})
    public ParamsBuilder setGender(String gender) {
        // An invalid gender is ignored rather than reported; the builder is returned either way.
        if (StringUtils.isValid(gender) && StringUtils.isValid(gender)
                && StringUtils.isValid("adc_gender")) {
            ApiUtils.put(params, "adc_gender", gender);
        }
        return this;
    }

    /**
     * Sets a numeric property if the key passes validation.
     *
     * @param key property key
     * @param value property value
     * @return this {@link ParamsBuilder} instance that allows method chaining
     */
    public ParamsBuilder putNumber(final String key, final double value) {
        // Invalid keys are skipped without error, and chaining still continues.
        if (StringUtils.isValid(key)) {
            ApiUtils.put(params, key, value);
        }
        return this;
    }
}
