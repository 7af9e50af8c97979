/*
 * Recreates LinePageIndicator.SavedState objects from a Parcel for the Android Parcelable
 * mechanism, passing null as the second constructor argument.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrabex.ui.login.LinePageIndicator;

public final class SavedStateCreator implements Parcelable.Creator {
    public SavedStateCreator() {
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return new LinePageIndicator.SavedState(in, null);
    }

    @Override
    public Object[] newArray(int size) {
        return new LinePageIndicator.SavedState[size];
    }
}
