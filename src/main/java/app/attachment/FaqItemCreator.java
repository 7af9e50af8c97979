/*
 * Parcel creator for FaqItem that delegates to its parcel constructor and allocates typed FaqItem
 * arrays.
 */
package app.attachment;

import android.os.Parcel;
import android.os.Parcelable;

public final class FaqItemCreator implements Parcelable.Creator {
	
	@Override
	public Object createFromParcel(Parcel parcel) {	
		return new FaqItem(parcel, null);
	}

	@Override
	public Object[] newArray(int I) {
		return new FaqItem[I];
	}
}
