/*
 * Shows the in-app store list and starts purchases from it. onCreate injects the services, and
 * onViewCreated builds a SkuAdapter and a PurchaseHandler presenter, then asks the presenter to
 * load SKUs. The presenter reports back through the PurchaseView methods, which swap between the
 * spinner and the list, rebuild the adapter's rows and headers, and show dialogs. startPurchase
 * sends the two free SKUs to ad helpers and every other SKU to the presenter's billing flow, whose
 * activity result returns through onActivityResult. showMessage, which shows the
 * purchase-successful dialog, also reloads the SKU list and the meta state.
 */
package app.purchase.store;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core2.AnalyticsTracker;
import app.core2.AppServices;
import app.core2.Logger2;
import app.billing.IabResult;
import ui.decoration.DividerItemDecoration;
import app.di.AppComponent;
import app.prefs.SpecialOffers;
import app.prefs.StarterPackagePrefs;
import app.databinding.FragmentInAppPurchaseBinding;
import app.redeem.BaseActivity;
import app.redeem.RedeemFragment;
import app.ads.mediation.AdNetworkCallbacks;
import app.ads.mediation.chartboost.ChartboostAdsHelper;
import app.ads.mediation.chartboost.ChartboostRetryDelegate;

import com.jalrabex.api.ApiRequests;
import com.jalrabex.api.RequestCallback;
import com.jalrabex.jalrabex.R;
import com.jalrabex.utils.iap.IabHelper;
import com.jalrabex.utils.iap.SkuDetails;

import java.util.List;

import retrofit2.Response;

public class IapFragment extends RedeemFragment implements PurchaseView, AdNetworkCallbacks {

    public static final String TAG = "w";
    /**
     * Built at construction around this fragment and registered on the swipe layout in
     * onViewCreated.
     */
    public SwipeRefreshLayout.OnRefreshListener refreshListener = new RefreshListener(this);

    /**
     * Header title to scroll to after each load, taken from the "scrollCategory" argument; null
     * means the list is not scrolled.
     */
    public String scrollCategory;
    /**
     * Holds a PurchaseHandler once onViewCreated has run, and every cast to PurchaseHandler here
     * depends on that; it is null before then.
     */
    public BillingHost presenter;
    /**
     * Handed to the adapter in onViewCreated so that row buttons report back to this fragment.
     */
    public PurchaseListener purchaseListener = new SkuListener(this);
    public FragmentInAppPurchaseBinding binding;
    public SkuAdapter adapter;
    /**
     * A ChartboostAdsHelper, created in onViewCreated with this fragment as its
     * AdNetworkCallbacks; startPurchase uses it for the free coins video.
     */
    public ChartboostAdsHelper purchaseHandler;
    /**
     * Read from the "diamondsMode" argument, false when that argument is absent, and passed to
     * every loadSkus call.
     */
    public boolean diamondsMode;

    /**
     * This field and the four after it are set by the members injector in onCreate, before
     * onViewCreated hands them to the presenter.
     */
    public ApiRequests apiRequests;

    public AnalyticsTracker analytics;

    public IabHelper iabHelper;

    public SpecialOffers specialOffers;

    public StarterPackagePrefs starterPackagePrefs;


    /**
     * These four static helpers take the fragment as an argument and only forward to its field or
     * method.
     */
    public static boolean isDiamondsMode(IapFragment fragment) {
        return fragment.diamondsMode;
    }

    public static BillingHost getPresenter(IapFragment fragment) {
        return fragment.presenter;
    }

    public static void reloadMetaState(IapFragment fragment) {
        fragment.loadMetaState();
    }

    public static void startPurchase(IapFragment fragment, SkuDetails skuItem) {
        fragment.startPurchase(skuItem);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Keeps the host in the inherited activity field.
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AppComponent) AppServices.component).iapFragmentMembersInjector.injectMembers(this);
        analytics.sendScreenView("Premium");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentInAppPurchaseBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() != null) {
            getActivity().setTitle(R.string.drawer_item_iap);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Each argument is read with a default, so a fragment created without arguments gets a
        // null category and diamondsMode set to false.
        scrollCategory = args != null ? args.getString("scrollCategory", null) : null;

        args = getArguments();
        diamondsMode = args != null && args.getBoolean("diamondsMode", false);

        adapter = new SkuAdapter(getActivity());
        // The listener is set before the adapter is attached, so the first bound rows already
        // report taps.
        adapter.listener = purchaseListener;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.iapList.setLayoutManager(linearLayoutManager);
        binding.iapList.setHasFixedSize(true);
        binding.iapList.setAdapter(adapter);
        Drawable divider = ContextCompat.getDrawable(getContext(), R.drawable.iap_line_divider);
        binding.iapList.addItemDecoration(new DividerItemDecoration(divider));

        // The first load passes true as its first flag. Of the later reloads, only
        // showValidationError also passes true; the others pass false.
        presenter = new PurchaseHandler(this, iabHelper, apiRequests, specialOffers, starterPackagePrefs);
        ((PurchaseHandler) presenter).loadSkus(true, diamondsMode, true);

        // This helper is created only here, so startPurchase can handle the free coins SKU only
        // after onViewCreated has run.
        purchaseHandler = new ChartboostAdsHelper(this);

        binding.swipeRefresh.setOnRefreshListener(refreshListener);
        setHasOptionsMenu(true);
    }


    @Override
    public void showProgress() {
        // The spinner replaces the list only when the list is empty. A refresh over rows already
        // on screen leaves them visible.
        if (adapter.getItemCount() == 0) {
            binding.progress.setVisibility(View.VISIBLE);
            binding.iapList.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSkus(final List<SkuDetails> skus) {
        // Presenter callbacks can arrive after the fragment has detached; in that case the update
        // is dropped.
        if (getActivity() == null) return;

        // Read before skus is replaced, so animation runs only when the old list was empty, which
        // is the first fill.
        adapter.animate = adapter.skus.isEmpty();
        adapter.skus = skus;
        // remember the first diamond package as the default item
        adapter.defaultSku = null;
        for (SkuDetails skuItem : adapter.skus) {
            // If no SKU has this id, defaultSku stays null.
            if (skuItem.getSku().equals("com.jalrabex.diamonds_package_1")) {
                adapter.defaultSku = skuItem;
                break;
            }
        }
        // a header starts at every row whose title differs from the previous row
        adapter.headers.clear();
        // The count is read after skus is replaced, so the headers match the new list. For
        // example, titles A, A, B give headers at rows 0 and 2.
        int count = adapter.getItemCount();
        for (int rowPosition = 0; rowPosition < count; rowPosition++) {
            SkuAdapter.ListRow row = adapter.getRowItem(rowPosition);
            if (rowPosition == 0 || !row.title.equals(adapter.getRowItem(rowPosition - 1).title)) {
                adapter.headers.put(row.getRowId(), row);
            }
        }
        adapter.notifyDataSetChanged();
        // Stops the pull-to-refresh indicator in case this load came from a swipe.
        binding.swipeRefresh.setRefreshing(false);

        // Takes the first header, in the order headers.values() returns them, whose title equals
        // scrollCategory, and scrolls to its row id. With no match the list scrolls to 0.
        // scrollCategory is never cleared, so every load scrolls again.
        if (scrollCategory != null) {
            int position = 0;
            for (SkuAdapter.ListRow header : adapter.headers.values()) {
                if (scrollCategory.equals(header.title)) {
                    position = header.getRowId();
                    break;
                }
            }

            binding.iapList.scrollToPosition(position);
        }
        showContent();
    }

    @Override
    public void showPurchaseError(IabResult result) {
        // Only logs the failure, since result is not read. The list is shown again and reloaded.
        Logger2.logDebug(TAG, "purchaseFailed: purchase failed");
        showContent();
        ((PurchaseHandler) presenter).loadSkus(false, diamondsMode, true);
    }

    @Override
    public void showMessage(String message) {
        if (getActivity() == null) return;

        ((PurchaseHandler) presenter).loadSkus(false, diamondsMode, true);
        loadMetaState();

        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.iap_dialog_purchase_successful_title)
                .setMessage(R.string.iap_dialog_purchase_successful_text)
                .setPositiveButton(android.R.string.ok, null)
                .create()
                .show();
    }

    @Override
    public void showValidationError(Response response, BaseActivity.RetryAction retryAction) {
        if (getActivity() == null) return;

        // Only a server's answer reloads: a failed load, which has none, would otherwise reload forever.
        if (response != null)
            ((PurchaseHandler) presenter).loadSkus(true, diamondsMode, true);

        showContent();
        if (getBaseActivity() != null) {
            getBaseActivity().handleResponseError(response, retryAction);
        }
    }

    @Override
    public void showNoInternetDialog(BaseActivity.RetryAction retryAction) {
        if (getActivity() == null) return;

        // The spinner is hidden before the dialog so that it does not stay behind it.
        showContent();
        if (getBaseActivity() != null) {
            getBaseActivity().showNoInternetDialog(retryAction);
        }
    }

    /**
     * Called on each load outcome, so a spinner shown by showProgress is always replaced by the
     * list.
     */
    public void showContent() {
        binding.progress.setVisibility(View.GONE);
        binding.iapList.setVisibility(View.VISIBLE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ((PurchaseHandler) presenter).onPurchaseResult(requestCode, resultCode, data);
    }


    public final void loadMetaState() {
        // Passes itself as the retry action so the callback can enqueue the same request again.
        // Each call starts a new asynchronous request.
        apiRequests.getMetaState()
                .enqueue(new RequestCallback<>(new MetaStateCallback(this, this::loadMetaState)));
    }


    /**
     * Two SKU ids are not billing products. free_coins runs an ad with the "coins" tag, and
     * free_gems runs the server-checked video for "diamonds". Any other SKU goes to the billing
     * flow. purchaseHandler is set only in onViewCreated.
     */
    public final void startPurchase(SkuDetails skuItem) {
        if (skuItem.getSku().equals("com.jalrabex.free_coins")) {
            purchaseHandler.chartboostAds.showRewardedVideo(new ChartboostRetryDelegate(purchaseHandler, "coins"), true);
        } else if (skuItem.getSku().equals("com.jalrabex.free_gems")) {
            requestHelper.loadAdvertisingState("diamonds");
        } else {
            ((PurchaseHandler) presenter).startPurchaseFlow(getActivity(), skuItem);
        }
    }
}
