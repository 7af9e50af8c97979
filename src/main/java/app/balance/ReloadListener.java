/*
 * Retry action shown with a failed transactions response: retrying sends the transactions request
 * again for the callback's fragment, with progress shown again.
 */
package app.balance;

import app.redeem.BaseActivity;

public final class ReloadListener implements BaseActivity.RetryAction {
    public final TransactionsCallback callback;

    public ReloadListener(TransactionsCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void retry() {
        TransactionsFragment.reloadTransactions(callback.fragment);
    }
}
