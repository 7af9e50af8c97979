package com.jalrabex.ui.iap;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.api.AppAttributes;
import app.databinding.FreeEarningButtonBinding;

import com.jalrabex.jalrabex.R;

/**
 * Custom button whose text and icon come from the FreeEarningButtonView XML attributes.
 */
public class FreeEarningButton extends FrameLayout {

    // The binding for the custom view.
    public FreeEarningButtonBinding binding;

    public FreeEarningButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
            // In edit mode, inflate the layout directly so the preview can render it.
            LayoutInflater.from(getContext()).inflate(R.layout.custom_free_earning_button, this);
        } else {
            binding = FreeEarningButtonBinding.inflate((LayoutInflater) getContext().getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE), this, true);

            // Get the parameters passed into the custom view.
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, AppAttributes.FreeEarningButtonView, 0, 0);
            // The finally block recycles the array even if a setter throws.
            try {
                // Set the text and the icon.
                setEarningText(a.getString(1));
                setEarningIcon(a.getDrawable(0));
            } finally {
                // Recycle so we can be used by another custom view.
                a.recycle();
            }
        }
    }

    /**
     *  The icon shown by the earning button.
     */
    public void setEarningIcon(Drawable iconDrawable) {
        // binding is only set outside edit mode, so these setters throw NullPointerException if
        // called in the layout preview.
        this.binding.ivFreeEarningIcon.setImageDrawable(iconDrawable);
    }

    /**
     *  Sets the on-click listener of the button.
     */
    public void setEarningOnClickListener(OnClickListener onClickListener) {
        this.binding.getRoot().setOnClickListener(onClickListener);
    }

    /**
     *  Sets the free earning button text.
     */
    public void setEarningText(String text) {
        this.binding.tvFreeEarning.setText(text);
    }

}
