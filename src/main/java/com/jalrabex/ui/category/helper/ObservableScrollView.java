/*
 * ScrollView that reports each scroll step as the change in x and y since the previous position.
 */
package com.jalrabex.ui.category.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import app.ui.category.CategoryFragment;

public class ObservableScrollView extends ScrollView {
	public interface OnScrollChangedListener {
	}

	public OnScrollChangedListener listener;

	public ObservableScrollView(Context context) {
		super(context);
	}

	public ObservableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
        // The listener is cast to CategoryFragment, so only a CategoryFragment may be registered.
        // Scrolling from y 100 to 140 calls parallaxRows(0, 40).
        if(listener != null) {
            ((CategoryFragment) listener).parallaxRows(l - oldl, t - oldt);
        }
	}

	public void setOnScrollChangedListener(OnScrollChangedListener listener) {
		this.listener = listener;
	}
}
