package c.d;

import android.os.Parcel;
import android.os.Parcelable;

public final class ProfileCreator implements Parcelable.Creator<Profile> {
    public ProfileCreator() {
    }

    @Override
    public Profile createFromParcel(Parcel source) {
        // Uses Profile's parcel constructor; its second argument is not read there.
        return new Profile(source, null);
    }

    @Override
    public Profile[] newArray(int size) {
        return new Profile[size];
    }
}
