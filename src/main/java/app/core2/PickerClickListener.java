/*
 * Handles taps on the image picker's source list. Position 0 starts the camera through the picker.
 * Position 1 opens a content chooser for images, whose result returns to the picker's
 * onActivityResult under request 1002.
 */
package app.core2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.soundcloud.android.crop.R;

/**
 * Handle the option of choosing a picture depending on case
 */
public class PickerClickListener implements DialogInterface.OnClickListener {

	public final ImagePicker.PickerDialog picker;

	public PickerClickListener(ImagePicker.PickerDialog picker) {
		this.picker = picker;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
			case 0:
				this.picker.launchCamera();
				break;
			case 1:
				Activity activity = this.picker.activity;
				Intent intent = new Intent("android.intent.action.GET_CONTENT").setType("image/*");
				try {
					// 1002 is the code ImagePicker.PickerDialog.onActivityResult routes to
					// startCrop.
					activity.startActivityForResult(intent, 1002);
				} catch (ActivityNotFoundException ex) {
					// When no app can provide images, a toast shows the crop library's pick error
					// string instead of crashing. Positions other than 0 and 1 are ignored.
					Toast.makeText(activity, R.string.crop__pick_error, Toast.LENGTH_SHORT).show();
				}
				break;
		}
	}

}
