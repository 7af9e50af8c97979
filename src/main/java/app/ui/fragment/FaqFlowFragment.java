/*
 * Hosts the FAQ flow inside a parent IapFragment and owns a FaqHandler created on first attach,
 * which also handles contact-us clicks and owns a ConversationsPoller. onResume publishes this
 * fragment's items to FlowItemRegistry, registers the handler with the parent, places the first
 * child fragment once based on "support_mode" and starts the poller. onPause stops the poller, and
 * onDestroy quits its looper and detaches the parent's search listeners. On large screens a
 * "select question" placeholder is visible only while the details container is empty.
 */
package app.ui.fragment;

import a.c.g.a.CommonHelpers;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.config.IdResources;
import app.config.LayoutIds;
import app.controller.FaqHandler;
import app.conversations.poller.ConversationsPoller;
import app.list.ListFragment;
import app.ui.callback.FaqView;
import app.ui.callback.FlowHandler;
import flow.item.FlowItem;
import flow.item.FlowItemRegistry;

import java.util.List;

public class FaqFlowFragment extends BaseFragment implements FaqView {
    public FaqHandler faqHandler;

    public View verticalDivider;

    public View selectQuestionView;

    public List<FlowItem> items;

    /**
     * Has no effect when the divider was not found in the layout.
     */
    public void setDividerVisible(boolean isVisible) {
        if (verticalDivider != null) {
            if (isVisible) {
                verticalDivider.setVisibility(View.VISIBLE);
            } else {
                verticalDivider.setVisibility(View.GONE);
            }
        }
    }

    public void setSelectQuestionVisible(boolean isVisible) {
        if (selectQuestionView != null) {
            if (isVisible) {
                selectQuestionView.setVisibility(View.VISIBLE);
            } else {
                selectQuestionView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public FlowHandler getHandler() {
        return faqHandler;
    }

    public IapFragment getParentFlowFragment() {
        return (IapFragment) getParentFragment();
    }

    /**
     * Applies only on large screens. The placeholder shows while the details container holds no
     * fragment and hides once an answer is shown there.
     */
    public void updateSelectQuestionView() {
        if (isScreenLarge && selectQuestionView != null) {
            Fragment answer = getChildManager().findFragmentById(IdResources.details_fragment_container);
            if (answer == null) {
                setSelectQuestionVisible(true);
            } else {
                setSelectQuestionVisible(false);
            }
        }
    }

    /*
        Lifecycle
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Same reuse rule as the conversation flow: the handler is created once, and on re-attach
        // it only gets the current child fragment manager.
        if (faqHandler == null) {
            faqHandler = new FaqHandler(this, context, getChildManager(), getArguments());
        } else {
            faqHandler.fragmentManager = getChildManager();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.hs__faq_flow_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // By the time this runs, onPause has already removed the pending poll. Clearing faqHandler
        // afterwards means the instance cannot be resumed again.
        faqHandler.poller.handler.getLooper().quit();
        faqHandler = null;
        IapFragment parent = getParentFlowFragment();
        // Detaches the expand and query listeners only when the parent has search enabled, so the
        // parent's search item and view stop calling into this flow.
        if (parent.searchEnabled) {
            MenuItemCompat.setOnActionExpandListener(parent.searchMenuItem, (MenuItemCompat.OnActionExpandListener) null);
            parent.searchView.setOnQueryTextListener(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the queued pollTask and clears running, so the next onResume posts it again. The
        // running flag stops the task being queued twice.
        ConversationsPoller poller = faqHandler.poller;
        if (poller.running) {
            poller.handler.removeCallbacks(poller.pollTask);
            poller.running = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This static list is overwritten on every resume, so it always holds the items of the FAQ
        // flow resumed last, which may be null.
        FlowItemRegistry.items = items;
        getParentFlowFragment().registerHandler(faqHandler);
        // Add the initial child fragment only once
        if (!faqHandler.initialized) {
            // Mode 2, which SectionItem sets, shows a ScreenshotOwnerFragment. Mode 3, which
            // QuestionItem sets, marks a question as selected and shows a SearchFragment. Any
            // other value, including a missing key that defaults to 0, shows a ListFragment with
            // the same arguments.
            int supportMode = faqHandler.arguments.getInt("support_mode", 0);
            if (supportMode == 2) {
                ScreenshotOwnerFragment owner = ScreenshotOwnerFragment.create(faqHandler.arguments);
                CommonHelpers.replaceFragment(faqHandler.fragmentManager, IdResources.list_fragment_container,
                    owner, null, false);
            } else if (supportMode == 3) {
                ((FaqFlowFragment) faqHandler.view).getParentFlowFragment().flowState.questionSelected = true;
                final SearchFragment search = SearchFragment.create(faqHandler.arguments, 1);
                boolean singleQuestion = faqHandler.singleQuestion;
                int tag = IdResources.list_fragment_container;
                // A single-question flow places the SearchFragment in its own container instead of
                // the list container.
                if (singleQuestion) {
                    tag = IdResources.single_question_container;
                }
                CommonHelpers.replaceFragment(faqHandler.fragmentManager, tag, search, null, false);
            } else {
                ListFragment listFragment = new ListFragment();
                listFragment.setArguments(faqHandler.arguments);
                CommonHelpers.replaceFragment(faqHandler.fragmentManager, IdResources.list_fragment_container,
                    listFragment, null, true);
            }
        }
        // Set after the first child is placed, so a later resume never replaces it.
        faqHandler.initialized = true;
        final ConversationsPoller poller = faqHandler.poller;
        if (!poller.running) {
            poller.handler.post(poller.pollTask);
            poller.running = true;
        }
        updateSelectQuestionView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        verticalDivider = view.findViewById(IdResources.vertical_divider);
        selectQuestionView = view.findViewById(IdResources.select_question_view);
        // faqHandler is already set here, because onAttach runs before onViewCreated.
        view.findViewById(IdResources.hs__contact_us).setOnClickListener(faqHandler);
    }
}
