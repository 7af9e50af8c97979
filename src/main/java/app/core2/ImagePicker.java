package app.core2;

import android.support.v4.content.FileProvider;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;

import com.jalrabex.jalrabex.R;
import com.soundcloud.android.crop.CropImageActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.File;
import java.io.IOException;

/**
 * A utility for enabling in-app Image Picking. Enables option to
 * Pick from camera or gallery
 */
public final class ImagePicker {

	public static final String TAG = "h";

	/**
	 * Receives the cropped image as a request body together with its content URI.
	 */
	public interface ImageUploader {
		void upload(RequestBody data, Uri uri);
	}

	/**
	 * Creates a picker that hands the cropped image to the given uploader
	 */
	public static PickerDialog newPicker(Activity activity, ImageUploader callback) {
		return new PickerDialog(activity, callback);
	}
	
	public static class PickerDialog implements PickerHandler {

		public final Activity activity;
		public final ImageUploader callback;
		public final ProgressDialog progressDialog;

		public AlertDialog dialog;
		public Uri outputUri;
		// The file the crop writes to, and its content URI.
		public File croppedFile;
		public Uri croppedUri;

		public PickerDialog(Activity activity, ImageUploader callback) {
			this.activity = activity;
			this.callback = callback;
			this.progressDialog = new ProgressDialog(activity);
			this.progressDialog.setMessage(activity.getString(R.string.dialog_progress));
		}

		public void showSourceChooser() {
			String[] choices = {activity.getResources().getString(
					R.string.image_opt_camera), activity.getResources().getString(
					R.string.image_opt_gallery)};
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setAdapter(new ArrayAdapter<>(activity,
					android.R.layout.simple_list_item_1, choices), new PickerClickListener(this));
			dialog = builder.create();
			dialog.show();
		}

		/**
		 * Nothing happens if no app can handle image capture or the temp file cannot be created.
		 * No error is shown in either case.
		 */
		public final void launchCamera() {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			if (intent.resolveActivity(activity.getPackageManager()) != null) {
				File file = null;
				try {
					file = this.createTempImageFile("test");
				} catch (IOException localIOException) {
				}
				if (file != null) {
					// The authority must match a FileProvider the app declares, or getUriForFile
					// throws IllegalArgumentException.
					this.outputUri = FileProvider.getUriForFile(this.activity, "com.jalrabex.jalrabex.provider",
							file);
					intent.putExtra("output", this.outputUri);
					// outputUri is kept because the camera writes to that URI and returns no data
					// to read back.
					this.activity.startActivityForResult(intent, 1001);
				}
			}
		}

		/**
		 * createTempFile adds random characters between the prefix and ".jpg", so repeated picks
		 * do not overwrite each other.
		 */
		public File createTempImageFile(String name) throws IOException {
			return File.createTempFile(name, ".jpg",
					this.activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
		}

		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			// Cancelled or failed results are ignored, so no crop or upload follows them.
			if (resultCode == Activity.RESULT_OK) {
				File file;
				Uri tempUri;
				switch (requestCode) {
					default:
						Logger2.logDebug(TAG, Integer.toString(requestCode));
						break;
					// Result of the crop started by startCrop.
					// The cropped image is the file startCrop handed to the crop as its output.
					case 6709:
						file = this.croppedFile;
						tempUri = this.croppedUri;
						// Uses the file startCrop last created. A picker rebuilt between the crop
						// and its result would have a null file here.
						RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
						this.callback.upload(requestBody, tempUri);
						break;
					case 1002:
					case 9162:
						// The picked image's URI comes from the result intent, which must carry
						// data.
						this.startCrop(data.getData());
						break;
					case 1001:
						this.startCrop(this.outputUri);
				}
			}
		}

		/**
		 * If the output file cannot be created, no crop starts and nothing is uploaded.
		 */
		public final void startCrop(Uri data) {
			File file;
			try {
				file = this.createTempImageFile("cropped");
			} catch (IOException localIOException) {
				localIOException.printStackTrace();
				file = null;
				return;
			}
			Uri localUri = FileProvider.getUriForFile(this.activity, "com.jalrabex.jalrabex.provider",
					file);
			this.croppedFile = file;
			this.croppedUri = localUri;
			Intent localIntent = new Intent();
			localIntent.setData(data);
			localIntent.putExtra("output", localUri);
			// Requests a 1:1 crop capped at 2000 by 2000 pixels.
			localIntent.putExtra("aspect_x", 1);
			localIntent.putExtra("aspect_y", 1);
			localIntent.putExtra("max_x", 2000);
			localIntent.putExtra("max_y", 2000);
			localIntent.setClass(this.activity, CropImageActivity.class);
			this.activity.startActivityForResult(localIntent, 6709);
		}

	}
}
