/*
 * Shows the user's coin transactions below a free-coins offer. onCreate injects dependencies.
 * onViewCreated then builds the free-coins row, the help icon and an empty list, and
 * loadTransactions enqueues the request whose TransactionsCallback swaps in an adapter holding the
 * loaded rows. The isViewReady flag is set in onCreateView and cleared in onDestroyView, and it
 * lets that callback skip updates once the view is gone.
 */
package app.balance;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ads.mediation.chartboost.ChartboostAdsHelper;
import app.core2.AppServices;
import app.di.AppComponent;
import app.purchase.store.SkuItemView;
import app.recycler.decor.ColorItemDecoration;
import app.redeem.RedeemFragment;

import com.jalrabex.api.ApiRequests;
import com.jalrabex.jalrabex.R;
import com.jalrabex.model.TransactionListResponse;
import com.jalrabex.utils.iap.SkuDetails;

import java.util.HashMap;

import kotlin.UninitializedPropertyAccessException;

public final class TransactionsFragment extends RedeemFragment {
    public TransactionAdapter adapter;
    public boolean isViewReady;
    /**
     * Maps view ids to views of the current hierarchy; it is cleared in onDestroyView so that
     * views from a destroyed hierarchy are not returned.
     */
    public HashMap viewCache;
    /**
     * Set by TransactionsFragment_MembersInjector during onCreate; loadTransactions reads only
     * this field.
     */
    public ApiRequests apiRequests2;

    public final void loadTransactions() {
        // Progress is shown before the request is sent, and TransactionsCallback hides it on both
        // success and failure.
        this.showActivityProgress();
        ApiRequests api = this.apiRequests2;
        // Reached only if the fragment is used before injection in onCreate; no request is sent in
        // that case.
        if (api == null) {
            StringBuilder messageBuilder = new StringBuilder();
            messageBuilder.append("lateinit property ");
            messageBuilder.append("apiRequests");
            messageBuilder.append(" has not been initialized");
            String message = messageBuilder.toString();
            UninitializedPropertyAccessException exception = new UninitializedPropertyAccessException(message);
            throw exception;
        } else {
            api.getTransactions().enqueue(new TransactionsCallback(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection follows super.onCreate and must finish before onViewCreated, which calls
        // loadTransactions.
        super.onCreate(savedInstanceState);
        ((AppComponent) AppServices.component).transactionsFragmentMembersInjector.injectMembers(this);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.isViewReady = true;
        View rootView = inflater.inflate(R.layout.fragment_balance, container, false);
        return rootView;
    }

    public void onDestroyView() {
        super.onDestroyView();
        this.isViewReady = false;
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        boolean enabled = true;
        this.setHasOptionsMenu(enabled);
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.recyclerView);
        recyclerView.setHasFixedSize(enabled);
        recyclerView.addItemDecoration(new ColorItemDecoration(ContextCompat.getColor(this.getContext(), R.color.black_10)));
        // The free-coins row is built from a hand-made SkuDetails rather than store data, and its
        // purchase action goes to FreeCoinsPurchaseListener.
        SkuDetails freeCoinsDetails = new SkuDetails();
        freeCoinsDetails.setTitle(this.getContext().getString(R.string.purchase_free_coins_item_title));
        freeCoinsDetails.setSubtitle(this.getContext().getString(R.string.purchase_free_coins_item_subtitle));
        freeCoinsDetails.setSku("com.jalrabex.free_coins");
        freeCoinsDetails.setActionText(this.getContext().getString(R.string.purchase_free_item_action));
        SkuItemView freeCoinsItem = new SkuItemView(this.getContext(), null);
        freeCoinsItem.setSkuItemDetail(freeCoinsDetails);
        freeCoinsItem.setPurchaseClickListener(new FreeCoinsPurchaseListener(this));
        ((FrameLayout) this.findCachedView(R.id.layoutFreeCoinsItem)).addView(freeCoinsItem);
        ((ImageView) this.findCachedView(R.id.ivHelpshiftInfo)).setOnClickListener(new FaqClickListener(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
        RecyclerView listView = (RecyclerView) this.findCachedView(R.id.recyclerView);
        listView.setLayoutManager(layoutManager);
        // Starts with a null array, so the list shows zero rows until the load completes.
        this.adapter = new TransactionAdapter(this.getActivity(), null);
        listView = (RecyclerView) this.findCachedView(R.id.recyclerView);
        listView.setAdapter(this.adapter);
        // Sent only after the layout manager and adapter are set, because the callback replaces
        // the adapter on this same RecyclerView.
        this.loadTransactions();
    }

    public final void showTransactions(TransactionListResponse response) {
        this.adapter = new TransactionAdapter(this.getActivity(), response.getTransactions());
        RecyclerView listView = (RecyclerView) this.findCachedView(R.id.recyclerView);
        listView.setAdapter(this.adapter);
    }

    /**
     * Returns the cached view for an id and searches the root view only on a miss. With no root
     * view it returns null and caches nothing. A null from findViewById is stored, but a null
     * reads as a miss, so the next call searches again.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cached = (View) this.viewCache.get(id);
        View result;
        if (cached == null) {
            View root = this.getView();
            if (root == null) {
                result = null;
                return result;
            }

            result = root.findViewById(id);
            this.viewCache.put(id, result);
            cached = result;
        }

        result = cached;
        return result;
    }

    /**
     * Static accessors used by the listeners and the callback in this package; getCoinRedeemer
     * returns the inherited viewHelper.
     */
    public static final ChartboostAdsHelper getCoinRedeemer(TransactionsFragment fragment) {
        return fragment.viewHelper;
    }

    public static final boolean isViewReadyOf(TransactionsFragment fragment) {
        return fragment.isViewReady;
    }

    public static final void reloadTransactions(TransactionsFragment fragment) {
        fragment.loadTransactions();
    }

    public static final void showTransactionsFor(TransactionsFragment fragment, TransactionListResponse data) {
        fragment.showTransactions(data);
    }

    /**
     * Creates the fragment with an empty arguments Bundle.
     */
    public static final Fragment newInstance() {
        Fragment fragment = new TransactionsFragment();
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }
}
