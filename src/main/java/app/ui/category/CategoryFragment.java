/*
 * Builds a scrollable list of category buttons from the app's category list, and can shift each
 * row image vertically by its screen position to give a parallax effect. onCreateView reads the
 * coin amount and opponent id from the arguments, and computes the screen height and a 40dp
 * translation step. onViewCreated binds the views, registers this fragment as the scroll listener,
 * sorts the categories and inflates one item per category into horizontal rows. It also collects
 * each item's frame in itemLayouts. parallaxRows depends on displayHeight, translationStep and
 * itemLayouts, so both setup methods must have run before it is called. Clicking an item passes
 * the stored coins, opponent id and chosen category to the listener.
 */
package app.ui.category;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.core2.AppServices;
import app.redeem.RedeemFragment;
import app.ui.category.binding.CategoryViews;

import com.jalrabex.App;
import com.jalrabex.jalrabex.R;
import com.jalrabex.model.Category;
import com.jalrabex.ui.category.helper.ObservableScrollView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CategoryFragment extends RedeemFragment
    implements ObservableScrollView.OnScrollChangedListener {
  /**
   * Bundle keys for the bet amount and the opponent id that onCreateView reads.
   */
  private static final String ARG_COINS = "ARG_COINS";
  private static final String ARG_OPPONENTID = "ARG_OPPONENTID";

  /**
   * Callbacks to the host: one sets the screen title, the other reports the picked category
   * together with this fragment's coins and opponent id.
   */
  public interface CategoryListener {
    void showTitle(String string);
    void onCategoryClicked(int coins, String opponentId, Category category);
  }
  public CategoryViews views;
  public CategoryListener listener;
  public int coins;
  public String opponentId;

  /**
   * Screen height in pixels. parallaxRows divides by it to turn a row's screen y into a fraction.
   */
  public int displayHeight;
  /**
   * 40dp converted to pixels. At a density of 2 it is 80 px.
   */
  public Float translationStep;

  /**
   * The frame of each category item, in creation order. It is rebuilt on every view creation.
   */
  public List<FrameLayout> itemLayouts;

  /**
   * Only frames that are at least partly visible are moved. Each one's image is shifted up by
   * translationStep times its top edge's share of the screen height. For example, with y = 960,
   * displayHeight = 1920 and a step of 80 px, the fraction is 0.5 and the translation is -40 px.
   */
  public void parallaxRows(int left, int top) {
    Rect scrollBounds = new Rect();
    views.scrollView.getHitRect(scrollBounds);
    for (final FrameLayout layout : itemLayouts) {
      // getLocalVisibleRect returns false for a frame that is fully off screen, so those frames
      // keep their last translation.
      if (layout.getLocalVisibleRect(scrollBounds)) {
        int y;
        final int[] location = new int[2];

        // Gets location of 'layout' on the screen
        layout.getLocationOnScreen(location);

        // Gets the y coordinate of left top corner
        y = location[1];

        // Position of the row as a fraction of the screen height
        float finalPercent = (float) y / displayHeight;
        // Shift the image by that fraction of the translation step
        float imageTranslation = translationStep * -finalPercent;
        // Relies on the item layout placing the moving image as the frame's first child.
        final View image = layout.getChildAt(0);
        image.setTranslationY(imageTranslation);
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // getArguments() must not be null. A missing coin entry reads as 0, and a missing opponent id
    // reads as null.
    coins = getArguments().getInt(ARG_COINS);
    opponentId = getArguments().getString(ARG_OPPONENTID);
    // Converts 40 dip to pixels using the current display density.
    translationStep = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
    // Retrieve the current screen's height pixels
    displayHeight = getResources().getDisplayMetrics().heightPixels;
    return inflater.inflate(R.layout.fragment_category, container, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    views = new CategoryViews(view);
    // Registers this fragment to receive scroll changes from the observable scroll view.
    views.scrollView.setOnScrollChangedListener(this);
    // Starts a fresh list so frames from an earlier view are not moved by parallaxRows.
    itemLayouts = new ArrayList<>();
    if (listener != null) {
      listener.showTitle(getString(R.string.challenge_categories));
    }
    // A null category list finishes the host activity. An empty list simply adds no rows.
    final List<Category> categories = App.instance.getCategories();
    if (categories == null) {
      getActivity().finish();
    } else {
      // Sorts the list in place by Category's natural order. Row positions and the index each
      // click listener reads both follow this order.
      Collections.sort(categories);
      LinearLayout parent = null;
      for (int index = 0; index < categories.size(); index++) {
        // A new row starts at index 0, at index 1, and at every odd index after that. This gives
        // rows [0], [1,2], [3,4], [5,6], so the first item sits alone and later items come in
        // pairs.
        if (index < 2 || (index > 1 && index % 2 == 1)) {
          LinearLayout layout = new LinearLayout(getBaseActivity());
          layout.setOrientation(LinearLayout.HORIZONTAL);
          layout.setGravity(Gravity.CENTER_HORIZONTAL);
          final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.MATCH_PARENT,
              LinearLayout.LayoutParams.WRAP_CONTENT);
          layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
          layout.setLayoutParams(layoutParams);
          views.content.addView(layout);
          parent = layout;
        }
        int resId = R.layout.item_category;
        // The first category after sorting uses the separate mixed-item layout.
        if (index == 0) {
          resId = R.layout.item_category_mixed;
        }
        // Inflated against the row for its layout params but not attached. It is added to the row
        // at the end of the loop.
        RelativeLayout itemView = (RelativeLayout) getActivity().getLayoutInflater()
            .inflate(resId, parent, false);
        final View itemCategory = itemView.findViewById(R.id.btnCategory);
        final ImageView ivCategory = itemView.findViewById(R.id.ivCategory);
        final ImageView icCategory = itemView.findViewById(R.id.icCategory);
        final FrameLayout frameCategory = itemView.findViewById(R.id.frameCategory);
        final View vwCategory = itemView.findViewById(R.id.vwCategory);
        ((Button) itemCategory).setText(categories.get(index).getName());
        vwCategory.setBackgroundColor(categories.get(index).color());
        // The loop counter changes, so the lambda captures a final copy.
        final int indexCopy = index;
        itemView.setOnClickListener(v -> {
          // After the listener is cleared, clicks do nothing.
          if (listener != null) {
            Category category = categories.get(indexCopy);
            listener.onCategoryClicked(coins, opponentId, category);
          }
        });
        // Icon and background image load asynchronously through Picasso with no completion
        // callback.
        AppServices.getPicasso(getBaseActivity()).load(categories.get(index).getIconUrl()).into(icCategory, null);
        AppServices.getPicasso(getBaseActivity()).load(categories.get(index).getImageUrl()).into(ivCategory, null);
        // Only the frame is tracked. parallaxRows moves the frame's first child.
        itemLayouts.add(frameCategory);
        // parent is never null here, because index 0 always creates a row first.
        parent.addView(itemView);
      }
    }
  }
}
