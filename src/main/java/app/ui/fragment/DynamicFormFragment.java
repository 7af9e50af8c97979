/*
 * Lists FlowItems in a RecyclerView through a FlowAdapter, with this fragment as the click
 * listener for the rows. A tap reads the row position from the view's tag, gives the item this
 * fragment's contactHandler and opens it. items and contactHandler are assigned from outside, and
 * the adapter is only created in onResume when items is not null. The autoOpen flag pairs the
 * "dfo" and "dfc" analytics events, so opening an item suppresses the close event and the later
 * reopen event.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.adapter.FlowAdapter;
import app.attachment.Analytics;
import app.config.IdResources;
import app.config.LayoutIds;
import app.controller.ConversationLauncher;
import flow.item.ChatItem;
import flow.item.CustomContactItem;
import flow.item.FlowItem;
import flow.item.ListItem;
import flow.item.QuestionItem;
import flow.item.SectionItem;

import java.util.List;

public class DynamicFormFragment extends BaseFragment implements View.OnClickListener {

    public ConversationLauncher contactHandler;

    public RecyclerView recyclerView;

    // Items being displayed
    public List<FlowItem> items;
    /**
     * Read by onStart and onStop to decide whether to log; reset to true at the end of every
     * onStart.
     */
    public boolean autoOpen = true; // send dialog open event

    @Override
    public void onClick(View v) {
        // The tag must hold an Integer row position, or unboxing fails; the position must also be
        // within items.
        int position = (int) v.getTag();
        FlowItem item = items.get(position);

        // Clearing the flag makes the next onStop skip "dfc". Coming back then skips "dfo" once,
        // before onStart resets the flag.
        autoOpen = false; // don't report dialog close event
        // Each item type has its own contactHandler field, so each type is handled separately;
        // items of any other type open without one.
        if (item instanceof ChatItem) {
            ((ChatItem) item).contactHandler = contactHandler;
        } else if (item instanceof SectionItem) {
            ((SectionItem) item).contactHandler = contactHandler;
        } else if (item instanceof QuestionItem) {
            ((QuestionItem) item).contactHandler = contactHandler;
        } else if (item instanceof ListItem) {
            ((ListItem) item).contactHandler = contactHandler;
        } else if (item instanceof CustomContactItem) {
            ((CustomContactItem) item).contactHandler = contactHandler;
        }
        item.open();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.hs__dynamic_form_fragment, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // While items is null, no adapter is set and the list stays empty.
        if (items != null) {
            recyclerView.setAdapter(new FlowAdapter(items, this));
        }
    }

    /*
       Lifecycle
     */
    @Override
    public void onStart() {
        super.onStart();
        // Events are logged only when changingConfigs is false, so starts caused by that path are
        // not counted.
        if (!changingConfigs && autoOpen) {
            Analytics.logEvent("dfo", null);
        }
        autoOpen = true;
        addClassTag();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (!changingConfigs && autoOpen) {
            Analytics.logEvent("dfc", null);
        }
        removeClassTag();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(IdResources.flow_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
    }
}
