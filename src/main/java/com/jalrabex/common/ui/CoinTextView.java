/*
 * Compound view that shows a text next to a gold coin icon, inflated from coin_textview through a
 * data binding. The attribute constructor reads padding, text, color and size from
 * AppAttributes.CoinTextView into fields. updateViews copies those fields onto the bound views.
 * setText and setTextColor each change one field and call updateViews again. In the layout editor
 * only the bare layout is inflated, and binding stays null.
 */
package com.jalrabex.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.api.AppAttributes;

import app.databinding.CoinTextViewBinding;

import com.jalrabex.jalrabex.R;

public class CoinTextView extends LinearLayout {

    public int defaultColor = getResources().getColor(R.color.toolbar_coins);
    public int padding;
    public int textColor = defaultColor;
    public int textSize;
    public String text = "";
    public CoinTextViewBinding binding;

    public CoinTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (isInEditMode()) {
            LayoutInflater.from(getContext()).inflate(R.layout.coin_textview, this);
            return;
        }

        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = CoinTextViewBinding.inflate(inflater, this, true);

        //Load attributes
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, AppAttributes.CoinTextView, 0, 0);

        try {
            text = a.getString(1);
            textColor = a.getColor(2, defaultColor);
            textSize = a.getDimensionPixelSize(3, 0);
            padding = a.getDimensionPixelSize(0, 0);
        } finally {
            a.recycle();
        }

        updateViews();
    }

    public final void updateViews() {
        binding.cashCoinText.setText(text);

        // A size or padding of 0 means the attribute was not given, so the layout's own value is
        // kept; padding goes only on the icon's left side.
        if (textSize != 0) {
            binding.cashCoinText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        if (padding != 0) {
            binding.cashCoinIcon.setPadding(padding,0,0,0);
        }

        binding.cashCoinText.setTextColor(textColor);

        binding.cashCoinIcon.setImageDrawable(
                getResources().getDrawable(R.drawable.coin_gold));
    }

    public void setTextColor(int color) {
        this.textColor = color;
        updateViews();
    }

    public void setText(String text) {
        this.text = text;
        updateViews();
    }

}
