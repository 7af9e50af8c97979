/*
 * Wraps one transaction item that Gson reads from the coinTransaction key, and exposes it through
 * a getter.
 */
package com.jalrabex.model;

import com.google.gson.annotations.SerializedName;

public class CoinTransaction {

	@SerializedName("coinTransaction")
	public TransactionListItem mTransactionData;

	public TransactionListItem getTransactionData() {
		return mTransactionData;
	}
}
