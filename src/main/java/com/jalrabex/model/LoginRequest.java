package com.jalrabex.model;

public class LoginRequest {
    public String email;
    public String password;

    /**
     * Request body for auth/login: the email and password as typed.
     */
    public LoginRequest(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
