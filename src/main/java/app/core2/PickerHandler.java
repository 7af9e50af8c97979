package app.core2;

import android.content.Intent;

/**
 * An image picker as its screens use it: open the source chooser, and take the activity results
 * of the pick and the crop.
 */
public interface PickerHandler {

	void showSourceChooser();

	void onActivityResult(int requestCode, int resultCode, Intent data);
}
