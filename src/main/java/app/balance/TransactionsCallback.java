/*
 * Handles the result of the transactions request that TransactionsFragment enqueues. Both paths
 * first hide the progress shown by loadTransactions. Results are shown only while the fragment's
 * view still exists, and failures offer a retry.
 */
package app.balance;

import app.core2.Logger2;

import com.jalrabex.model.TransactionListResponse;
import com.crashlytics.android.Crashlytics;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.CallbackTask;

public final class TransactionsCallback implements Callback<TransactionListResponse> {
    public final TransactionsFragment fragment;

    public TransactionsCallback(TransactionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<TransactionListResponse> call, Throwable error) {
        this.fragment.hideActivityProgress();
        // An IOException gets the no-internet dialog, shown only while the fragment has a base
        // activity; any other error is logged to Crashlytics and shown as a response error.
        if (error instanceof IOException) {
            CallbackTask retryTask = new CallbackTask(0, this);
            if (this.fragment.getBaseActivity() != null) {
                this.fragment.getBaseActivity().showNoInternetDialog(retryTask);
            }
        } else {
            Crashlytics.logException(error);
            this.fragment.showResponseError(null, new CallbackTask(1, this));
        }
    }

    @Override
    public void onResponse(Call<TransactionListResponse> call, Response<TransactionListResponse> response) {
        this.fragment.hideActivityProgress();
        if (response.isSuccessful()) {
            // Skips the update when the view was destroyed while the request ran, since
            // showTransactions looks up the RecyclerView.
            if (TransactionsFragment.isViewReadyOf(this.fragment)) {
                TransactionListResponse response1 = response.body();
                if (response1 != null) {
                    TransactionsFragment.showTransactionsFor(this.fragment, response1);
                }

            }
        } else {
            Logger2.logResponse(response);
            // A non-successful response is logged, and its retry goes through ReloadListener,
            // which enqueues a new request.
            this.fragment.showResponseError(null, new ReloadListener(this));
        }

    }
}
