/*
 * Rebuilds a ContentKey from a Parcel through its two-argument constructor, and allocates
 * ContentKey arrays of the requested length.
 */
package app.attachment;

import android.os.Parcel;
import android.os.Parcelable;

public final class ContentKeyCreator implements Parcelable.Creator {

    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        return new ContentKey(parcel, null);
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int i) {
        return new ContentKey[i];
    }
}
