/*
 * Base for support fragments that ties each one to a tag host, a menu and the user's locale. Tags
 * go through the TagHost found by CommonHelpers.findTagHost, which is notified after each change.
 * A subclass supplies a menu through getMenuResId and configureMenu, and the "toolbarId" argument
 * picks either the activity options menu or a toolbar; onDestroyView removes only the items the
 * toolbar path added. onAttach retains the instance, sets up ApiConfig and applies the user's
 * locale, which onDetach restores.
 */
package app.ui.fragment;

import a.c.g.a.CommonHelpers;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.Toast;

import app.config.AttrIds;
import app.DrawableResources;
import app.config.IdResources;
import app.IntegerResources;
import app.config.StringResources;
import app.core.data.cache.CacheWriter;
import app.conversations.poller.LocaleManager;
import support.util.ApiConfig;
import support.util.Logger2;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment extends Fragment {

    public static final String TAG = TagHost.class.getSimpleName();

    /**
     * Static, so once any instance's setRetainInstance call throws, every BaseFragment caches its
     * child manager in getChildManager and writes it back in onAttach.
     */
    public static boolean childFragmentFallback;

    public final String className = getClass().getName();
    public int toolbarId = 0;
    public Toolbar toolbar = null;
    /**
     * Ids this fragment added to the shared toolbar; set only together with toolbar in
     * onViewCreated, so onDestroyView never loops over null.
     */
    public List<Integer> toolbarMenuIds = null;
    public boolean changingConfigs;
    public boolean isScreenLarge;
    public FragmentManager childFragmentManager;

    /**
     * Climbs to the outermost parent fragment so nested fragments reach the hosting activity; a
     * null fragment gives null.
     */
    public Activity findActivity(Fragment fragment) {
        if (fragment == null) {
            return null;
        }
        while (fragment.getParentFragment() != null) {
            fragment = fragment.getParentFragment();
        }
        return fragment.getActivity();
    }

    /**
     * Adds a tag to its owner TagHost.
     */
    public void addTag(String tag) {
        TagHost tagHost = CommonHelpers.findTagHost(this);
        if (tagHost != null) {
            tagHost.tags.add(tag);
            tagHost.notifyTagsChanged();
        }
    }

    public void addClassTag() {
        TagHost tagHost = CommonHelpers.findTagHost(this);
        if (tagHost != null) {
            tagHost.tags.add(className);
            tagHost.notifyTagsChanged();
        }
    }

    /**
     * Removes a tag from its current owner TagHost.
     */
    public void removeTag(String tag) {
        TagHost tagHost = CommonHelpers.findTagHost(this);
        if (tagHost != null) {
            tagHost.tags.remove(tag);
            tagHost.notifyTagsChanged();
        }
    }

    public void removeClassTag() {
        TagHost tagHost = CommonHelpers.findTagHost(this);
        if (tagHost != null) {
            tagHost.tags.remove(className);
            tagHost.notifyTagsChanged();
        }
    }

    public void configureMenu(Menu menu) {
    }

    /**
     * The default of 0 means no menu, and both menu paths in onCreate and onViewCreated are
     * skipped.
     */
    public int getMenuResId() {
        return 0;
    }

    /**
     * On Lollipop and later this sets 4dp or zero elevation on the bound toolbar, else on the
     * support action bar. Earlier versions have no elevation, so a shadow drawable or a
     * transparent ColorDrawable is set as foreground of flow_fragment_container.
     */
    public void setToolbarElevation(boolean value) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (toolbar != null) {
                if (value) {
                    toolbar.setElevation(Logger2.dpToPx(getContext(), 4.0f));
                } else {
                    toolbar.setElevation(0);
                }
            } else {
                ActionBar actionBar = ((AppCompatActivity) findActivity(this)).getSupportActionBar();
                if (actionBar != null) {
                    if (value) {
                        actionBar.setElevation(Logger2.dpToPx(getContext(), 4.0f));
                    } else {
                        actionBar.setElevation(0);
                    }
                }
            }
        } else {
            FrameLayout root = (FrameLayout) findActivity(this).findViewById(IdResources.flow_fragment_container);
            if (root != null) {
                if (value) {
                    root.setForeground(getResources().getDrawable(DrawableResources.hs__actionbar_compat_shadow));
                } else {
                    root.setForeground(new ColorDrawable(0));
                }
            }
        }
    }

    public void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copy Text", text);
        clipboard.setPrimaryClip(clip);
        Logger2.makeToast(getContext(), getString(StringResources.hs__copied_to_clipboard), Toast.LENGTH_SHORT).show();
    }

    /**
     * A TagHost dispatches its own tag; any other fragment hands it to its found host, and the tag
     * is dropped when none exists.
     */
    public void sendTag(String tag) {
        if (this instanceof TagHost) {
            ((TagHost) this).dispatchTag(tag);
        } else {
            TagHost tagHost = CommonHelpers.findTagHost(this);
            if (tagHost != null) {
                tagHost.dispatchTag(tag);
            }
        }
    }

    /**
     * With the fallback flag set, the first child manager is kept so that onAttach can write the
     * same instance back later.
     */
    public FragmentManager getChildManager() {
        if (childFragmentFallback) {
            if (childFragmentManager == null) {
                childFragmentManager = getChildFragmentManager();
            }
            return childFragmentManager;
        } else {
            return getChildFragmentManager();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Retaining keeps the instance across configuration changes; if the call throws, the
        // static fallback flag is set instead.
        try {
            setRetainInstance(true);
        } catch (Exception e) {
            childFragmentFallback = true;
        }

        if (ApiConfig.appContext == null) {
            ApiConfig.init(context.getApplicationContext());
        }
        LocaleManager.applyUserLocale(getContext());

        isScreenLarge = getResources().getBoolean(AttrIds.is_screen_large);

        // Reflection writes the cached manager into the support Fragment's private
        // mChildFragmentManager field; if that fails, the error is logged and the fragment keeps
        // its own manager.
        if (childFragmentFallback && childFragmentManager != null) {
            try {
                Field field = Fragment.class.getDeclaredField("mChildFragmentManager");
                field.setAccessible(true);
                field.set(this, childFragmentManager);
            } catch (NoSuchFieldException e) {
                Logger2.logError(TAG, "NoSuchFieldException", e);
            } catch (IllegalAccessException e) {
                Logger2.logError(TAG, "IllegalAccessException", e);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Relies on getContext falling back to ApiConfig.appContext, since super.onDetach has
        // already run.
        LocaleManager.restoreLocale(getContext());
    }

    @Override
    public void onStop() {
        super.onStop();
        changingConfigs = findActivity(BaseFragment.this).isChangingConfigurations();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A nonzero "toolbarId" binds the menu to that toolbar; otherwise a fragment with a menu
        // uses the options menu via onCreateOptionsMenu, so the two paths never both run.
        Bundle arguments = getArguments();
        if (arguments != null) {
            toolbarId = arguments.getInt("toolbarId");
        }

        if (toolbarId == 0 && getMenuResId() != 0) {
            setHasOptionsMenu(true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (toolbarId == 0 || getMenuResId() == 0) {
            return;
        }

        // The toolbar may hold other fragments' items, so only ids new after inflating are kept:
        // with {A, B} present and a menu adding C and D, toolbarMenuIds becomes [C, D]. An
        // inflated id already present is not recorded or removed.
        toolbar = (Toolbar) getActivity().findViewById(toolbarId);
        Menu menu = toolbar.getMenu();
        List<Integer> oldMenuItemIds = new ArrayList<>(); // save old menu item ids
        for (int i = 0; i < menu.size(); i++) {
            oldMenuItemIds.add(menu.getItem(i).getItemId());
        }
        toolbar.inflateMenu(getMenuResId()); // inflate menu
        configureMenu(toolbar.getMenu()); // configure

        menu = toolbar.getMenu();
        toolbarMenuIds = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            int menuItemId = menu.getItem(i).getItemId();
            if (!oldMenuItemIds.contains(menuItemId)) {
                // add new menu item to ids
                toolbarMenuIds.add(menuItemId);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (toolbar != null) {
            Menu menu = toolbar.getMenu();
            for (Integer id : toolbarMenuIds) { // remove current menu items from toolbar
                menu.removeItem(id);
            }
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // When animations are on and the fragment exits without being removed, a constant-opacity
        // AlphaAnimation keeps it fully visible for hs_animation_duration.
        if (!CacheWriter.instance.disableAnimations && !enter && !isRemoving()) {
            Animation animation = new AlphaAnimation(1.0f, 1.0f);
            animation.setDuration(getResources().getInteger(IntegerResources.hs_animation_duration));
            return animation;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(getMenuResId(), menu);
        configureMenu(menu);
    }

    /**
     * Callers get a context even while detached, provided ApiConfig was initialised.
     */
    @Override
    public Context getContext() {
        Context context = super.getContext();
        return context != null ? context : ApiConfig.appContext;
    }
}
