/*
 * Text view that paints a filled circle in solidColor behind its text, squaring itself to its
 * longer side on each draw. The attribute constructor reads the color from the first entry of
 * AppAttributes.CoinTextView and falls back to defaultColor. The one-argument constructor leaves
 * solidColor at 0, which is fully transparent, until setSolidColor is called.
 */
package com.jalrabex.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import app.api.AppAttributes;

import com.jalrabex.jalrabex.R;

public class CircularTextView extends AppCompatTextView {

    public int defaultColor = getResources().getColor(R.color.diamond_text_red);
    public int solidColor;


    public CircularTextView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.textViewStyle);

        //Load attributes
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, AppAttributes.CoinTextView, 0, 0
        );

        try {
            solidColor = a.getColor(0, defaultColor);
        } finally {
            a.recycle();
        }

    }

    public CircularTextView(Context context) {
        super(context, null, android.R.attr.textViewStyle);
    }

    @Override
    public void draw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(solidColor);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);

        int height = this.getHeight();
        int width = this.getWidth();

        // Example: a view 40 px high and 60 px wide gives diameter 60 and radius 30, so the height
        // is set to 60 and the circle is centered at (30, 30).
        int diameter = height > width ? height : width;
        int radius = diameter / 2;

        if (height != diameter) {
            this.setHeight(diameter);
        }
        if (width != diameter) {
            this.setWidth(diameter);
        }

        // The circle is drawn before super.draw so the text lands on top of it.
        canvas.drawCircle(radius, radius, radius, paint);
        super.draw(canvas);
    }

    public void setSolidColor(String color) {
        // parseColor throws IllegalArgumentException for an unrecognized string; the new color
        // shows on the next draw.
        this.solidColor = Color.parseColor(color);
    }

}
