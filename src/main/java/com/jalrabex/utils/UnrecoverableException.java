package com.jalrabex.utils;

/**
 * Thrown for a state the code cannot go on from.
 */
public class UnrecoverableException extends RuntimeException {

    public UnrecoverableException(String message) {
        super(message);
    }
}
