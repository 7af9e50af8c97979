/*
 * Request body carrying one refresh token, set in the constructor.
 */
package com.jalrabex.model;

public class TokenRequest {
    public String refreshToken;

    public TokenRequest(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
