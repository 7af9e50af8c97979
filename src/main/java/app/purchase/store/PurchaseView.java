/*
 * Display operations the store presenter drives: progress, the product list, and dialogs for lost
 * connection, purchase errors, validation errors and plain messages.
 */
package app.purchase.store;

import app.billing.IabResult;
import app.redeem.BaseActivity;

import com.jalrabex.utils.iap.SkuDetails;

import java.util.List;

import retrofit2.Response;

public interface PurchaseView {

	void showProgress();

	void showSkus(List<SkuDetails> list);

	void showNoInternetDialog(final BaseActivity.RetryAction reload);

	void showPurchaseError(final IabResult result);

	void showValidationError(final Response response, final BaseActivity.RetryAction request);

	void showMessage(final String text);
}
