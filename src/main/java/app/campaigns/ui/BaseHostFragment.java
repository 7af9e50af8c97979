/*
 * Base fragment that keeps its instance across configuration changes, applies a stored locale code
 * to the context's resources on attach, and lets subclasses add a menu. The menu goes one of two
 * ways: onCreate reads a "toolbarId" argument, and with none the normal options menu is used. With
 * one, onViewCreated inflates the menu into that activity toolbar and records the new item ids,
 * and onDestroyView removes them. If setRetainInstance throws, the static
 * forceChildFragmentManager flag makes getInnerFragmentManager cache the child manager, and
 * onAttach writes it back by reflection.
 */
package app.campaigns.ui;

import a.c.g.a.CommonHelpers;
import app.config.AttrIds;
import app.conversations.poller.LocaleManager;
import support.util.ApiConfig;
import support.util.Logger2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class BaseHostFragment extends android.support.v4.app.Fragment {

    private static final String TAG = "MainFragment";

    public boolean dualPane;
    public boolean configurationChanging;

    public int toolbarId = 0;
    public Toolbar optionsToolbar = null;
    /**
     * Ids of items this fragment inflated into optionsToolbar, so onDestroyView removes only these
     * and leaves items other fragments placed on the same shared toolbar.
     */
    private List<Integer> addedMenuIds = new ArrayList<Integer>();

    public FragmentManager childFragmentManager;
    /**
     * Static, so once any instance sets it, it applies to every instance of every subclass for the
     * rest of the process.
     */
    public static boolean forceChildFragmentManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (shouldRetainInstance()) {
            try {
                setRetainInstance(true);
            } catch (Exception ignore) {
                // A failure to retain switches to caching the child manager in a field instead;
                // see getInnerFragmentManager.
                forceChildFragmentManager = true;
            }
        }
        // ApiConfig.appContext is also what the getContext override returns when detached, so it
        // is set here before getContext is called below.
        if (ApiConfig.appContext == null) {
            ApiConfig.init(context.getApplicationContext());
        }

        // Update language
        Context c = getContext();
        String locale = LocaleManager.settings.getLocaleCode();
        if (!TextUtils.isEmpty(locale)) {
            Resources res = c.getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            // The code is split on the underscore: "pt_BR" gives language "pt" and country "BR",
            // while "fr" gives a language only. Parts after a second underscore are ignored.
            conf.locale = locale.contains("_") ? new Locale(locale.split("_")[0], locale.split("_")[1]) : new Locale(locale);
            res.updateConfiguration(conf, dm);
        }
        // End: Update language
        dualPane = getResources().getBoolean(AttrIds.is_dual_pane);
        // Put the kept child fragment manager back into the fragment
        if (forceChildFragmentManager && childFragmentManager != null) {
            try {
                // Writes the cached manager into the support Fragment's private field, so a
                // reattached retained instance keeps its child fragments. If the field is absent
                // the exception is only logged.
                Field childFMField = Fragment.class.getDeclaredField("mChildFragmentManager");
                childFMField.setAccessible(true);
                childFMField.set(this, childFragmentManager);
            } catch (NoSuchFieldException e) {
                Logger2.log(TAG, "NoSuchFieldException", e);
            } catch (IllegalAccessException e) {
                Logger2.log(TAG, "IllegalAccessException", e);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key reads as 0, which means no toolbar.
            toolbarId = getArguments().getInt("toolbarId");
        }
        // Only one menu path runs: without a toolbar id the options menu is used, and with one
        // onViewCreated inflates into that toolbar instead.
        if (toolbarId == 0 && getMenuResId() != 0) {
            setHasOptionsMenu(true);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(getMenuResId(), menu);
        initMenu(menu);
    }

    /**
     * 0 means no menu; subclasses override this to supply one.
     */
    public int getMenuResId() { return 0; }

    public void initMenu(Menu menu) { }

    @Override
    public void onDestroyView() {
        if (optionsToolbar != null) {
            for (Integer id : addedMenuIds) {
                optionsToolbar.getMenu().removeItem(id);
            }
            addedMenuIds.clear();
        }
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Records whether this stop is part of a configuration change, using the activity of the
        // topmost parent fragment.
        configurationChanging = findActivity(this).isChangingConfigurations();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Needs both a toolbar id and a menu resource; otherwise the options-menu path from
        // onCreate applies.
        if (toolbarId == 0 || getMenuResId() == 0) {
            return;
        }
        optionsToolbar = (Toolbar) getActivity().findViewById(toolbarId);
        Menu m = optionsToolbar.getMenu();
        // Snapshot of the ids already on the toolbar. After inflating, any id not in it counts as
        // ours. Example: toolbar holds {1,2}, the menu adds {3,4}, so addedMenuIds becomes {3,4}.
        // A new item reusing an existing id is not recorded.
        List<Integer> idList = new ArrayList<Integer>();
        for (int i = 0; i < m.size(); i++) {
            idList.add(m.getItem(i).getItemId());
        }
        optionsToolbar.inflateMenu(getMenuResId());
        addedMenuIds.clear();
        Menu menu = optionsToolbar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            int id = menu.getItem(i).getItemId();
            if (!idList.contains(id)) {
                addedMenuIds.add(id);
            }
        }
        initMenu(menu);
    }

    public void setToolbarTitle(String title) {
        // The title goes to the nearest CampaignHostFragment, either this one or one found by
        // CommonHelpers.findCampaignHost; if none is found, nothing happens.
        if (this instanceof CampaignHostFragment) {
            ((CampaignHostFragment) this).setTitle(title);
        } else {
            CampaignHostFragment hostFragment = CommonHelpers.findCampaignHost(this);
            if (hostFragment != null) {
                hostFragment.setTitle(title);
            }
        }
    }
    @Override
    public Context getContext() {
        Context ctx = super.getContext();
        if (ctx != null) {
            return ctx;
        }
        // Used when detached, such as before onAttach. The result is null if ApiConfig was never
        // initialised.
        return ApiConfig.appContext;
    }

    public FragmentManager getInnerFragmentManager() {
        // With the flag set, the first manager obtained is kept and reused, and onAttach puts it
        // back into the fragment after a reattach.
        if (forceChildFragmentManager) {
            if (childFragmentManager == null) {
                childFragmentManager = getChildFragmentManager();
            }
            return childFragmentManager;
        } else {
            return getChildFragmentManager();
        }
    }

    public boolean shouldRetainInstance() { return true; }

    public Activity findActivity(Fragment frag) {
        if (frag == null) {
            return null;
        }
        android.support.v4.app.Fragment parent = frag;
        android.support.v4.app.Fragment child = null;
        // Climbs the parent chain to the top-level fragment, whose activity hosts the whole tree.
        while ((child = parent.getParentFragment()) != null) {
            parent = child;
        }
        return parent.getActivity();
    }

    public boolean isSplitScreen() {
        // Both resource flags must be true.
        return dualPane && isLargeScreen();
    }

    public boolean isLargeScreen() {
        return getResources().getBoolean(AttrIds.is_screen_large);
    }
}
