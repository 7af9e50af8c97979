/*
 * Caches the ImageView with id ivImage found once in the given view.
 */
package app.redeem.viewholder;

import android.view.View;
import android.widget.ImageView;

import com.jalrabex.jalrabex.R;

public class ImageViewHolder {
    public final ImageView image;


    public ImageViewHolder(final View view) {
        image = (ImageView) view.findViewById(R.id.ivImage);
    }


}
