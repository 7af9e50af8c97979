/*
 * Request body carrying a single device token, set through the constructor.
 */
package com.jalrabex.model;

public class SubscribeRequest {
    public SubscribeRequest(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String deviceToken;
}
