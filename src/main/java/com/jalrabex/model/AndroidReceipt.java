package com.jalrabex.model;

/**
 * The Play purchase as sent to the server: the purchase's original JSON and its signature.
 */
public class AndroidReceipt {
	public String data;
	public String signature;

	public void setData(String data) {
		this.data = data;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}
}
