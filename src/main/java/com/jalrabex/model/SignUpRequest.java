/*
 * Request body for account creation, carrying nickname, email, password, language and whether the
 * terms were accepted. The constructor stores each argument unchanged, with no checks.
 */
package com.jalrabex.model;

public class SignUpRequest {
    public String nickname;
    public String email;
    public String password;
    public String language;
    public boolean termsAccepted;

    public SignUpRequest(String nickname, String email, String password, String language, boolean termsAccepted) {
        this.nickname = nickname;
        this.email = email;
        this.password = password;
        this.language = language;
        this.termsAccepted = termsAccepted;
    }
}
