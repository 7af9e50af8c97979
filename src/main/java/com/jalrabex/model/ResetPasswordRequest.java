/*
 * Request body holding an email and a new password; the constructor takes email first.
 */
package com.jalrabex.model;

public class ResetPasswordRequest {
    public String password;
    public String email;

    public ResetPasswordRequest(String email, String password) {
        this.password = password;
        this.email = email;
    }
}
