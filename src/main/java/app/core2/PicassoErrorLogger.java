package app.core2;

import android.net.Uri;

import com.squareup.picasso.Picasso;

/**
 * Logs if Picasso fails to load an image
 */

public final class PicassoErrorLogger implements Picasso.Listener {

	@Override
	public void onImageLoadFailed(
			Picasso picasso, Uri uri, Exception exception
	) {
		// The exception must be non-null. The URI and message are joined with no separator.
		Logger2.logDebug(
				"Picasso", "failed to load " + uri
						+ exception.getMessage()
		);
	}

}
