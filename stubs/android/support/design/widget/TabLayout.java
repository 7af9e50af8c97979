// Stand-in for the support design library's TabLayout (com.android.support:design, not served here): the
// app only places it in fragment_redeem and never adds tabs or connects it to a pager, so it is the
// horizontally scrolling strip without tabs.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class TabLayout extends HorizontalScrollView {

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
    }
}
