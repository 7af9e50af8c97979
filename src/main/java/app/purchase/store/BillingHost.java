/*
 * Empty marker type; RefreshListener and SkuListener cast it to PurchaseHandler before calling it.
 */
package app.purchase.store;

public interface BillingHost {
}
