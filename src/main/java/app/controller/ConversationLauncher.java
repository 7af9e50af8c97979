package app.controller;

import a.c.g.a.CommonHelpers;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import app.config.IdResources;
import app.ui.fragment.ConversationFragment;
import app.ui.fragment.DynamicFormFragment;
import app.ui.fragment.FaqFlowFragment;
import app.ui.fragment.IapFragment;
import flow.item.FlowItem;

import java.util.List;

/**
 * Opens what a support flow item points to in the support root: a FAQ section or question
 * (support_mode 2 or 3), further flows, a conversation, or a list of items.
 */
public class ConversationLauncher {

    public final IapFragment root;

    public ConversationLauncher(IapFragment root) {
        this.root = root;
    }

    public void launch(Bundle arguments, boolean addToBackStack) {
        launch(arguments, addToBackStack, null);
    }

    /**
     * FAQ modes and custom flows open the FAQ flow, which offers the flows next to its questions;
     * anything else opens the conversation.
     */
    public void launch(Bundle arguments, boolean addToBackStack, List flows) {
        int supportMode = arguments.getInt("support_mode", 0);
        Fragment fragment;
        if (supportMode == 2 || supportMode == 3 || flows != null) {
            FaqFlowFragment faqFlow = new FaqFlowFragment();
            faqFlow.items = (List<FlowItem>) flows;
            fragment = faqFlow;
        } else {
            fragment = new ConversationFragment();
        }
        fragment.setArguments(arguments);
        CommonHelpers.replaceFragment(root.getChildManager(), IdResources.flow_fragment_container, fragment, null, addToBackStack);
    }

    public void launch(List<FlowItem> items, boolean addToBackStack) {
        DynamicFormFragment form = new DynamicFormFragment();
        form.items = items;
        form.contactHandler = this;
        CommonHelpers.replaceFragment(root.getChildManager(), IdResources.flow_fragment_container, form, null, addToBackStack);
    }
}
