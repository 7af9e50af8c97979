// Stand-in for the Helpshift SDK's image helper, which no registry serves. Only decodeResource: a width of
// -1 keeps the full size; any other width scales the image down by powers of two until it is no wider.
package app.sdk.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageUtils {

    public static Bitmap decodeResource(Resources resources, int id, int width) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (width > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(resources, id, options);
            int sampleSize = 1;
            while (options.outWidth / (sampleSize * 2) >= width) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
        }
        return BitmapFactory.decodeResource(resources, id, options);
    }
}
