/*
 * Serializable holder of an image's id and three path strings (blurred, path and profile); only
 * path has a setter.
 */
package com.jalrabex.model;

import java.io.Serializable;

public class Image implements Serializable {

	public String blurred, path, profile;
	public Long id;
	
	public String getBlurred() {
		return blurred;
	}
	
	public Long getId() {
		return id;
	}
	
	public String getPath() {
		return path;
	}
	
	public String getProfile() {
		return profile;
	}
	
	public void setPath(String path) {
		this.path = path;
	}
	
	
}
