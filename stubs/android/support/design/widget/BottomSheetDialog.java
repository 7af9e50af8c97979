// Stand-in for the support design library's BottomSheetDialog (com.android.support:design, not served here):
// a full-window dialog that shows its content in a sheet at the bottom of a CoordinatorLayout (the sheet's
// CoordinatorLayout.LayoutParams carry a BottomSheetBehavior); a tap beside the sheet cancels it.
package android.support.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public class BottomSheetDialog extends AppCompatDialog {

    private boolean cancelable = true;

    public BottomSheetDialog(Context context, int theme) {
        super(context, theme);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void setContentView(View view) {
        CoordinatorLayout coordinator = new CoordinatorLayout(getContext());
        FrameLayout sheet = new FrameLayout(getContext());
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.setBehavior(new BottomSheetBehavior<FrameLayout>());
        sheet.addView(view);
        // taps on the sheet stay in the sheet
        sheet.setClickable(true);
        coordinator.addView(sheet, params);
        coordinator.setOnClickListener(v -> {
            if (cancelable && isShowing()) {
                cancel();
            }
        });
        super.setContentView(coordinator);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
    }
}
