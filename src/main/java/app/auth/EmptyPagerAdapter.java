package app.auth;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalrabex.jalrabex.R;

/**
 * Shows count identical pages inflated from pager_empty. The position argument is never used.
 */
public class EmptyPagerAdapter extends PagerAdapter {

    public int count;
    public Context context;
    public LayoutInflater inflater;

    public EmptyPagerAdapter(Context context, int count) {
        this.count = count;
        this.context = context;
        inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // Number of pages
    @Override
    public int getCount() {
        return count;
    }

    // Whether the page view belongs to the given key object
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its own inflated view, so the pager_empty root must be a
        // LinearLayout or this cast throws.
        return view == ((LinearLayout)object);
    }

    // Creates an empty page and adds it to the container
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.pager_empty, container, false);
        container.addView(view);
        return view;
    }

    // Removes a page from the container
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout)object);
    }
}
