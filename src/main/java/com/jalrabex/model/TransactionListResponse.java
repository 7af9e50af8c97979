/*
 * One page of transactions with limit, offset and total. Only the array has a getter; the paging
 * numbers are read from the public fields.
 */
package com.jalrabex.model;

public class TransactionListResponse {
    public int limit;
    public int offset;
    public int total;
    public TransactionListItem[] transactions;

    public TransactionListResponse() {

    }

    public TransactionListItem[] getTransactions() {
        return transactions;
    }

}
