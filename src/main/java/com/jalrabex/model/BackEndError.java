package com.jalrabex.model;

/**
 * Error body of a failed backend call. type names the reason, for example "notEnoughCurrency" or
 * "notFound". An error built without a body, or a body without a type, counts as "generic".
 */
public class BackEndError {
    public String type = "generic";

    public String getType() {
        return type;
    }
}
