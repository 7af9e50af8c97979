/*
 * Declares no fields, so an instance carries no data from the response.
 */
package com.jalrabex.model;

public class FriendsCreateResponse {
}
