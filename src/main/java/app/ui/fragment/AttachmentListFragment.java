/*
 * Builds its view in code as a vertical LinearLayout holding a RecyclerView above a full-width
 * button. onViewCreated then reads the arguments, takes the parent fragment as ActionCallback when
 * it is one, and sets an ItemAdapter whose rows report to ItemClickListener. The static getters
 * return the fields as they stand, so actionCallback and selectedTag are null until onViewCreated
 * has run.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import app.attachment.FaqItem;
import app.ui.adapter.ItemAdapter;

import com.jalrabex.jalrabex.R;

import java.util.ArrayList;

/**
 * A list of FAQ questions (arguments' "items") with an action button below it. Tapping a question
 * goes to the parent flow's tag callback; the button reports the arguments' "selectedTag" to the
 * parent when the parent is an ActionCallback.
 */
public class AttachmentListFragment extends BaseFragment {

    /**
     * Told when the action button is tapped.
     */
    public interface ActionCallback {
        void onActionClick(String tag);
    }

    public RecyclerView recyclerView;
    /**
     * Null when the parent fragment is not an ActionCallback.
     */
    public ActionCallback actionCallback;
    public String selectedTag;

    public static ActionCallback getActionCallback(AttachmentListFragment fragment) {
        return fragment.actionCallback;
    }

    public static String getSelectedTag(AttachmentListFragment fragment) {
        return fragment.selectedTag;
    }

    public static RecyclerView getRecyclerView(AttachmentListFragment fragment) {
        return fragment.recyclerView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        recyclerView = new RecyclerView(inflater.getContext());
        // A height of 0 with weight 1 makes the list take whatever height the button leaves.
        layout.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        Button action = new Button(inflater.getContext());
        action.setText(R.string.hs__contact_us_btn);
        action.setOnClickListener(new ActionClickListener(this));
        layout.addView(action, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Missing arguments or a missing "items" list give null here; the adapter below then gets
        // an empty list and shows zero rows.
        ArrayList<FaqItem> items = arguments != null ? arguments.<FaqItem>getParcelableArrayList("items") : null;
        selectedTag = arguments != null ? arguments.getString("selectedTag") : null;
        // getParentFragment is null for a fragment added straight to an activity, and instanceof
        // is false for null, so the callback is not set then.
        if (getParentFragment() instanceof ActionCallback) {
            actionCallback = (ActionCallback) getParentFragment();
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(new ItemAdapter(items != null ? items : new ArrayList<FaqItem>(), new ItemClickListener(this)));
    }
}
