/*
 * Looks up the scroll view and the content container once in an inflated category layout, so
 * callers can reach them as fields.
 */
package app.ui.category.binding;

import android.view.View;
import android.view.ViewGroup;

import com.jalrabex.ui.category.helper.ObservableScrollView;
import com.jalrabex.jalrabex.R;

/**
 * Views from fragment_category.
 */
public class CategoryViews {
  public final ObservableScrollView scrollView;
  public final ViewGroup content;

  public CategoryViews(View view) {
    scrollView = view.findViewById(R.id.scrollView);
    content = view.findViewById(com.jalrabex.jalrabex.R.id.content);
  }
}
