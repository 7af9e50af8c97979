/*
 * Shows one FAQ section's questions in a ListView created in code. onViewCreated looks the section
 * up through HSApiData, keeps its title and fills the list with that section's FAQs through
 * QuestionAdapter. onResume sends the title with sendTag, and onStart and onStop call addClassTag
 * and removeClassTag as a pair.
 */
package app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.attachment.ContentKey;
import app.attachment.FaqItem;

import com.helpshift.support.HSApiData;

import java.util.List;

/**
 * One FAQ section: its questions by title, under the section title. Each row is tagged with its
 * question's publish id, which FragmentTagClickListener hands to the flow.
 */
public class ScreenshotOwnerFragment extends BaseFragment {

    public ListView listView;
    public String sectionTitle;

    /**
     * The section is arguments' "sectionPublishId".
     */
    public static ScreenshotOwnerFragment create(Bundle arguments) {
        ScreenshotOwnerFragment fragment = new ScreenshotOwnerFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new ListView(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (ListView) view;
        HSApiData apiData = new HSApiData(getContext());
        // getArguments() is not checked for null here, so the fragment has to be made with
        // arguments, as create does.
        String sectionPublishId = getArguments().getString("sectionPublishId");
        ContentKey section = HSApiData.a(apiData).a(sectionPublishId);
        // An unknown section id leaves the title null, and onResume then sends no tag.
        sectionTitle = section != null ? section.title : null;
        listView.setAdapter(new QuestionAdapter(view.getContext(), apiData.getFaqs(sectionPublishId),
                new FragmentTagClickListener(this)));
    }

    @Override
    public void onStart() {
        super.onStart();
        addClassTag();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (sectionTitle != null) {
            sendTag(sectionTitle);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        removeClassTag();
    }

    /**
     * Question rows showing the title (FaqItem.toString), tagged with the publish id.
     */
    public static class QuestionAdapter extends ArrayAdapter<FaqItem> {
        public final View.OnClickListener clickListener;

        public QuestionAdapter(Context context, List<FaqItem> questions, View.OnClickListener clickListener) {
            super(context, android.R.layout.simple_list_item_1, questions);
            this.clickListener = clickListener;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // ArrayAdapter inflates simple_list_item_1, or reuses convertView, and fills its text
            // from the item.
            View row = super.getView(position, convertView, parent);
            // The tag is set on every call because a recycled convertView still carries the id of
            // the row it showed before.
            row.setTag(getItem(position).id);
            row.setOnClickListener(clickListener);
            return row;
        }
    }
}
