/*
 * Pairs a purchase type string with an AndroidReceipt; both are read and set through accessors.
 */
package com.jalrabex.model;

public class PurchaseRequest {

	public String type;
	public AndroidReceipt androidReceipt;
	
	public AndroidReceipt getAndroidReceipt() {
		return androidReceipt;
	}
	
	public String getType() {
		return type;
	}
	
	public void setAndroidReceipt(AndroidReceipt aReceipt) {
		androidReceipt = aReceipt;
	}
	
	public void setType(String type) {
		this.type = type;
	}
}
