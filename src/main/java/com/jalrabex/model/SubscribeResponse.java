/*
 * Response holding one message string and no other fields.
 */
package com.jalrabex.model;

public class SubscribeResponse {
    public String message;
}
