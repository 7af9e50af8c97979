/*
 * Server response that holds the list of challenge entries.
 */
package com.jalrabex.model;

import java.util.ArrayList;

public class ChallengeListResponse {
    public ArrayList<ChallengeListItem> challenges;

    public ArrayList<ChallengeListItem> getChallenges() {
        return challenges;
    }
}
