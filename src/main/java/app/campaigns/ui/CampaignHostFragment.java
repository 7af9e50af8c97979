/*
 * Hosts a campaign inbox list and a campaign detail fragment in its own child fragment manager.
 * They share one container on small screens, or sit in list and detail containers side by side in
 * split screen. onViewCreated picks the first fragment from the "launch_source" argument. It then
 * sets the select-campaign placeholder and the logo visibility. Title and elevation go to the
 * activity toolbar if one was found, and otherwise to the support action bar.
 */
package app.campaigns.ui;

import a.c.g.a.CommonHelpers;
import app.config.IdResources;
import app.config.LayoutIds;
import app.config.data.ConfigHolder;
import app.inbox.host.HostContract;
import support.util.Logger2;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class CampaignHostFragment extends BaseHostFragment implements HostContract {

    /**
     * When true, onViewCreated reopens the detail view on the back stack and
     * updateSelectCampaignView hides the placeholder.
     */
    public boolean isCampaignSelectHidden;
    /**
     * Passed to every new detail fragment as its "campaignId" argument; read from the arguments
     * for launch sources 1 and 3.
     */
    public String mCampaignId;
    public Toolbar mToolbar;

    public void setTitle(String title) {
        // mToolbar is set in onViewCreated; before that, or if the activity has no such view, the
        // support action bar is used, which requires an AppCompatActivity.
        if (mToolbar != null) {
            mToolbar.setTitle(title);
        } else {
            ActionBar actionBar = ((AppCompatActivity) findActivity(this)).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(title);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.hs__campaign_inbox_fragment, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // View elevation needs Lollipop; the 4dp value is converted to pixels by Logger2.dpToPx.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (optionsToolbar != null) {
                optionsToolbar.setElevation(Logger2.dpToPx(getContext(), 4.0F));
            } else {
                ActionBar actionBar = ((AppCompatActivity) findActivity(this)).getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setElevation(Logger2.dpToPx(getContext(), 4.0F));
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mToolbar = (Toolbar) findActivity(this).findViewById(IdResources.toolbar);

        // Sources 1 and 3 open a campaign's detail directly. Any other value, including 0 when
        // arguments are missing, opens the inbox.
        int launchSource = getArguments() != null ? getArguments().getInt("launch_source", 0) : 0;
        if (launchSource == 1 || launchSource == 3) {
            // In split screen the inbox fills the list container beside the detail.
            if (isSplitScreen())
                ensureInboxShown();
            // getArguments is non-null here, because a nonzero source came from it.
            mCampaignId = getArguments().getString("campaignId");
            showCampaignDetail(false);
        } else {
            //show campaignInbox
            ensureInboxShown();
            if (isCampaignSelectHidden)
                showCampaignDetail(true);
        }
        updateSelectCampaignView();
        // The value is a nullable Boolean, so only an explicit true hides the logo.
        Boolean b = ConfigHolder.Storage.CacheWriter.settings.hideLogo;
        if (b != null && b)
            ((ImageView) view.findViewById(IdResources.hs_logo)).setVisibility(View.GONE);
    }

    public final void showCampaignDetail(boolean addToBackStack) {
        // Trigger a transaction to show a campaign detail fragment. Only do so if we don't already have a
        // detail fragment being managed by us, or if the screen is large.
        FragmentManager fm = getInnerFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putString("campaignId", mCampaignId);
        String fragName = CampaignDetailFragment.class.getName();
        // A detail is created when none carries this tag yet, or on every call on large screens,
        // so a new selection replaces the current one there.
        if(fm.findFragmentByTag(fragName) == null || isLargeScreen()) {
            CampaignDetailFragment inbox;
            String backStackTag = null;
            inbox = new CampaignDetailFragment();
            inbox.setArguments(bundle);
            // Split screen puts the detail in its own container without a back-stack entry.
            // Otherwise it replaces the inbox in the shared container, tagged for the back stack
            // only when addToBackStack is true.
            if (isSplitScreen()) {
                CommonHelpers.replaceFragment(getInnerFragmentManager(), IdResources.detail_fragment_container, inbox, fragName, null, false);
            } else {
                if (addToBackStack)
                    backStackTag = CampaignHostFragment.class.getName();
                CommonHelpers.replaceFragment(getInnerFragmentManager(), IdResources.inbox_fragment_container, inbox, fragName, backStackTag, false);
            }
        }
    }
    public final void ensureInboxShown() {
        FragmentManager fm = getInnerFragmentManager();
        Fragment openedFragment = fm.findFragmentById(IdResources.inbox_fragment_container);
        if (openedFragment == null) { // Inbox was never shown
            addInboxFragment();
        }else if (isLargeScreen() && !(openedFragment instanceof CampaignInboxFragment)) { // Active fragment is not the inbox
            if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStack();
            }
            addInboxFragment();
        }
    }
    public final void addInboxFragment() {
        String fragName = CampaignInboxFragment.class.getName();
        CampaignInboxFragment inbox = new CampaignInboxFragment();
        // Added without a back-stack tag, so the inbox is the base of the container.
        CommonHelpers.replaceFragment(getInnerFragmentManager(), IdResources.inbox_fragment_container, inbox, fragName, null , false );
    }

    /**
     * Shows or hides the select campaign view in split screen mode.
     */
    public void updateSelectCampaignView() {
        View rootView = null;
        // getView is null before onCreateView or after the view is destroyed.
        if (getView() != null) {
            rootView = getView().findViewById(IdResources.select_campaign_view);
        }
        // Outside split screen, or when the layout has no placeholder view, its visibility is left
        // as it is.
        if (isSplitScreen() && rootView != null) {
            if (isCampaignSelectHidden) {
                rootView.setVisibility(View.GONE);
            } else {
                rootView.setVisibility(View.VISIBLE);
            }
        }
    }
}
