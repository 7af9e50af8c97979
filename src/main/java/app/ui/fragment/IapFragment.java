package app.ui.fragment;

import a.c.g.a.CommonHelpers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import app.config.IdResources;
import app.ui.callback.FlowHandler;

import com.jalrabex.jalrabex.R;

/**
 * Root of the support screens, shown by ParentActivity. It starts the conversation flow
 * (support_mode 1) or the FAQ flow (any other mode) with its own arguments, passes activity and
 * permission results on to that flow, and handles Back inside it.
 */
public class IapFragment extends TagHost {

    /**
     * What the user has opened in the flow.
     */
    public static class FlowState {
        public boolean questionSelected;
    }

    public final FlowState flowState = new FlowState();

    /**
     * 0 while the conversation flow is shown.
     */
    public int selectedTab;

    /**
     * The support screens offer no FAQ search, so the search item and view stay unset.
     */
    public boolean searchEnabled;
    public MenuItem searchMenuItem;
    public SearchView searchView;

    /**
     * Controller of the flow currently shown.
     */
    public FlowHandler flowHandler;

    public void registerHandler(FlowHandler handler) {
        this.flowHandler = handler;
    }

    public Fragment getFlowFragment() {
        return getChildManager().findFragmentById(IdResources.flow_fragment_container);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hs__support_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A retained or restored flow is kept.
        if (getFlowFragment() == null) {
            Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
            Fragment flow;
            if (arguments.getInt("support_mode", 0) == 1) {
                flow = new ConversationFragment();
            } else {
                flow = new FaqFlowFragment();
            }
            flow.setArguments(arguments);
            CommonHelpers.replaceFragment(getChildManager(), IdResources.flow_fragment_container, flow, null, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchTag(getString(R.string.hs__help_header));
    }

    /**
     * Pickers are started from here by the flow's screens, so their results go on to the flow.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment flow = getFlowFragment();
        if (flow != null) {
            flow.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment flow = getFlowFragment();
        if (flow != null) {
            flow.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Goes one screen back inside the flow, or from a flow opened over another one back to that
     * one. Returns false when there is nothing to go back to, or going back left the flow empty, so
     * the activity closes.
     */
    public boolean onBackPressed() {
        Fragment flow = getFlowFragment();
        if (!(flow instanceof BaseFragment)) {
            return false;
        }
        FragmentManager flowManager = ((BaseFragment) flow).getChildManager();
        if (flowManager.getBackStackEntryCount() == 0) {
            // A flow opened over another one (contact us over the FAQs) goes back to it.
            return getChildManager().popBackStackImmediate();
        }
        flowManager.popBackStackImmediate();
        for (Fragment child : flowManager.getFragments()) {
            if (child != null && child.isAdded()) {
                return true;
            }
        }
        return false;
    }
}
