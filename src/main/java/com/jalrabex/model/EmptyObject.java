/*
 * Declares no fields or methods, so an instance carries no data at all.
 */
package com.jalrabex.model;

public class EmptyObject {
}
