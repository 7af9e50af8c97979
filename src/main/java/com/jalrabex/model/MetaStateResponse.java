/*
 * Wraps a single MetaState and exposes it through a getter.
 */
package com.jalrabex.model;

public class MetaStateResponse {

	public MetaState metaState;
	
	public MetaState getMetaState() {
		return metaState;
	}
	
}
