package com.jalrabex.model;

import c.e.c.a.c_2;

/**
 * Wrapper around one transaction list item; the getter returns null if the field was never set.
 */
public class CoinTransaction {

	@c_2("coinTransaction")
	public TransactionListItem mTransactionData;

	public TransactionListItem getTransactionData() {
		return mTransactionData;
	}
}
