/*
 * RelativeLayout whose height is set from its measured width and a fixed ratio. The ratio comes
 * from a float attribute when one is given; otherwise an integer preset attribute is mapped to a
 * common ratio. onMeasure then imposes an exact width and height on the layout and its children.
 */
package at.norvatix.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.api.AppAttributes;

public class A3FixedAspectRatioLayout extends RelativeLayout
{
    public float aspectRatio = 1.5f;

    public A3FixedAspectRatioLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, AppAttributes.A3FixedAspectRatioLayout);

        // The default of -1 marks the float attribute as absent, so the check below falls back to
        // the preset index.
        aspectRatio = a.getFloat(1, -1.0f);

        if(aspectRatio < 0.0f)
        {
            // The default preset, index 0, selects 16:9.
            switch (a.getInt(0, 0))
            {
                case 0:
                    aspectRatio = 16.0f / 9.0f;
                    break;
                case 1:
                    aspectRatio = 3.0f / 2.0f;
                    break;
                case 2:
                    aspectRatio = 4.0f / 3.0f;
                    break;
                case 3:
                    aspectRatio = 1.0f;
                    break;
                case 4:
                    aspectRatio = 3.0f / 4.0f;
                    break;
                case 5:
                    aspectRatio = 2.0f / 3.0f;
                    break;
                case 6:
                    aspectRatio = 16.0f / 10.0f;
                    break;
            }
        }

        // release TypedArray
        a.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Get the width measurement
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // Calculate the height that should be based on aspect ratio

        int height = (int) (1 / this.aspectRatio * width);

        // With width 900 and ratio 1.5 the height is 600. Both values are also written into the
        // layout params so that anything reading them sees the forced size.
        getLayoutParams().width = width;
        getLayoutParams().height = height;

        super.onMeasure(
                MeasureSpec.makeMeasureSpec(getLayoutParams().width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getLayoutParams().height, MeasureSpec.EXACTLY));

        // Set the measured dimensions
        setMeasuredDimension(width, height);
    }
}
