/*
 * Shows a tappable list of FAQ sections read from HSApiData and passes the tapped section's
 * publishId to the parent screen's handler. The whole view is one ListView, so onViewCreated can
 * cast it back and attach the adapter. The class tag is present only between onStart and onStop.
 */
package app.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.attachment.ContentKey;
import app.controller.FaqHandler;
import app.ui.callback.FaqView;
import app.ui.fragment.BaseFragment;

import com.helpshift.support.HSApiData;

/**
 * The FAQ list: every FAQ section by title. Tapping one shows its questions.
 */
public class ListFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    public ListView listView;
    public ArrayAdapter<ContentKey> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A bare ListView built from the inflater's context; onViewCreated depends on this when it
        // casts the view.
        return new ListView(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (ListView) view;
        // ContentKey shows as its title.
        adapter = new ArrayAdapter<>(view.getContext(), android.R.layout.simple_list_item_1,
                new HSApiData(getContext()).getSections());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        addClassTag();
    }

    @Override
    public void onStop() {
        super.onStop();
        removeClassTag();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the adapter's sections directly because the list adds no header
        // rows. The parent fragment must be a FaqView whose handler is a FaqHandler, or the casts
        // below throw.
        ContentKey section = adapter.getItem(position);
        ((FaqHandler) ((FaqView) getParentFragment()).getHandler()).showSection(section.publishId);
    }
}
