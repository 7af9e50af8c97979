package c.d;

import android.os.Parcel;
import android.os.Parcelable;

public final class D implements Parcelable.Creator<E> {
    public D() {
    }

    @Override
    public E createFromParcel(Parcel source) {
        // Uses E's parcel constructor; its second argument is not read there.
        return new E(source, null);
    }

    @Override
    public E[] newArray(int size) {
        return new E[size];
    }
}
