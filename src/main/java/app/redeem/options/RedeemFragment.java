/*
 * Hosts the redeem pager and loads its options from the API. onCreate injects apiRequests and
 * tracker, onCreateView inflates the binding, and onViewCreated wires the pager, page listener and
 * pull-to-refresh before the first load. Each load shows the spinner and enqueues a request; its
 * RedeemCallback stops the spinner and, on success, replaces pagerAdapter with a new one that
 * holds the returned options. The static helpers give RedeemCallback access to the binding, the
 * reload and the display step.
 */
package app.redeem.options;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core2.AnalyticsTracker;
import app.core2.AppServices;
import app.di.AppComponent;
import app.databinding.FragmentRedeemBinding;

import com.jalrabex.api.ApiRequests;
import com.jalrabex.api.RequestCallback;
import com.jalrabex.jalrabex.R;
import com.jalrabex.model.RedeemOptionResponse;

public class RedeemFragment extends app.redeem.RedeemFragment {

    private static final String TAG = RedeemFragment.class.getSimpleName();

    public ApiRequests apiRequests;
    public AnalyticsTracker tracker;

    public static FragmentRedeemBinding getBinding(RedeemFragment fragment) {
        return fragment.binding;
    }

    public static void refresh(RedeemFragment fragment) {
        fragment.loadRedeemOptions();
    }

    public static void showOptionsFrom(RedeemFragment fragment, RedeemOptionResponse response) {
        fragment.showOptions(response);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AppComponent) AppServices.component)
                .redeemOptionsFragmentMembersInjector.injectMembers(this);
    }

    public FragmentRedeemBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRedeemBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(getString(R.string.drawer_item_redeem));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        /**
         * Setup View Pager
         */
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(pageListener);
        // Pulling down reloads through the same method as the first load.
        binding.swipeRefreshLayout.setOnRefreshListener(this::loadRedeemOptions);

        loadRedeemOptions();
    }

    /**
     * Needs binding from onCreateView and apiRequests from injection in onCreate, so it must not
     * run before both.
     */
    public final void loadRedeemOptions() {
        /**
         * Always Refreshing
         */
        binding.swipeRefreshLayout.setRefreshing(true);

        apiRequests
                .getRedeemOptions()
                .enqueue(new RequestCallback<>(new RedeemCallback(this)));
    }

    public RedeemPagerAdapter pagerAdapter;

    public final void showOptions(RedeemOptionResponse response) {
        // A new adapter for each response makes the pager rebuild its pages with the new list. The
        // child fragment manager is used because the pages are nested fragments.
        pagerAdapter = new RedeemPagerAdapter(getActivity(), getChildFragmentManager());
        // options must be set before setAdapter, because the pager calls getItem, which reads
        // options.
        pagerAdapter.options = response.getRedeemOptions();
        binding.viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Created when the fragment is constructed, so the listener refers to this instance from the
     * start.
     */
    public ViewPager.OnPageChangeListener pageListener = new PageChangeListener(this);


}
