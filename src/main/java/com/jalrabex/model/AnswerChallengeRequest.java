/*
 * Request body that says whether the user accepts a challenge.
 */
package com.jalrabex.model;

public class AnswerChallengeRequest {

    public boolean accept;

    public AnswerChallengeRequest(boolean accept) {
        this.accept = accept;
    }
}
