/*
 * Treats the clicked view's String tag as entry text, finds the first FaqItem in the owner's
 * ItemAdapter with equal text, and reports that text and the item's viewedIds to the parent
 * FaqView's TagCallback handler.
 */
package app.ui.fragment;

import android.view.View;

import app.attachment.FaqItem;
import app.ui.adapter.ItemAdapter;
import app.ui.callback.FaqView;
import app.ui.controller.TagCallback;

import java.util.ArrayList;
import java.util.List;

public class ItemClickListener implements View.OnClickListener {

    public final AttachmentListFragment owner;

    public ItemClickListener(AttachmentListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        String text = (String) v.getTag();
        ArrayList<String> viewedIds = null;

        List<FaqItem> listItems = ((ItemAdapter) AttachmentListFragment.getRecyclerView(owner).getAdapter()).items;
        FaqItem clickItem = null;
        // With no item list or no matching text, viewedIds stays null and the tag is still
        // reported.
        if (listItems != null) {
            for (FaqItem item : listItems) {
                if (item.text.equals(text)) {
                    clickItem = item;
                    break;
                }
            }
            if (clickItem != null) {
                viewedIds = clickItem.viewedIds;
            }
        }

        ((TagCallback) ((FaqView) (owner.getParentFragment())).getHandler()).onTagClick(text, viewedIds);
    }
}
