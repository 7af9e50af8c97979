// Stand-in for the support design library's TextInputLayout (com.android.support:design, not served here):
// a vertical LinearLayout around the layout's EditText that shows an error text below it.
package android.support.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextInputLayout extends LinearLayout {

    private TextView errorView;

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Adds (or removes) the error line under the input. */
    public void setErrorEnabled(boolean enabled) {
        if (enabled && errorView == null) {
            errorView = new TextView(getContext());
            errorView.setTextColor(Color.RED);
            errorView.setVisibility(GONE);
            addView(errorView);
        } else if (!enabled && errorView != null) {
            removeView(errorView);
            errorView = null;
        }
    }

    /** Shows the error under the input; null or empty hides it. */
    public void setError(CharSequence error) {
        if (!TextUtils.isEmpty(error)) {
            setErrorEnabled(true);
        }
        if (errorView != null) {
            errorView.setText(error);
            errorView.setVisibility(TextUtils.isEmpty(error) ? GONE : VISIBLE);
        }
    }
}
