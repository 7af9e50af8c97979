package app.core2;

import android.widget.ImageView;

import com.squareup.picasso.Callback;

import com.jalrabex.jalrabex.R;

/**
 * Callback used to log if Picasso fails or succeeds to load
 * an image and if fails it sets to a default image
 */

public final class ImageLoadCallback implements Callback {

	public final String tag;
	public final ImageView imageView;

	public ImageLoadCallback(String tag, ImageView imageView) {
		this.tag = tag;
		this.imageView = imageView;
	}

	@Override
	public void onError() {
		// The log tag is fixed text, and the tag field goes in the message; loadImage passes the
		// image path there.
		Logger2.logDebug("Error loading image", tag);
		// On failure the default profile picture replaces whatever was loading.
		imageView.setImageResource(R.drawable.img_profil_default);
	}

	@Override
	public void onSuccess() {
		Logger2.logDebug("Success loading image", tag);
	}

}
