/*
 * Parcelable FAQ record with text fields, a position, a helpful flag and three string lists. The
 * no-argument constructor fills empty defaults, and the long constructor stores its arguments and
 * fixes type to "faq". FaqItemCreator rebuilds items through the parcel constructor. Equality
 * compares content but ignores type and viewedIds.
 */
package app.attachment;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class FaqItem implements Parcelable {
	public List<String> tags;
	public String id;
	public Boolean helpful;
	public List<String> relatedIds;
	public String language;
	public String title;
	public ArrayList<String> viewedIds;
	public String text;
	public String section;
	public String type;
	public int position;
	public static final Parcelable.Creator<FaqItem> CREATOR = new FaqItemCreator();

	/**
	 * id and viewedIds stay null here. The list getters still guard against null because the long
	 * constructor stores whatever lists it is given.
	 */
	public FaqItem() {
		this.title = "";
		this.text = "";
		this.type = "";
		this.language = "";
		this.section = "";
		this.position = 0;
		this.helpful = false;
		this.tags = new ArrayList<String>();
		this.relatedIds = new ArrayList<String>();
	}

	@Override
	public String toString() {
		// A list that renders items with toString, such as a default ArrayAdapter, shows the
		// title.
		return this.title;
	}

	public void clearViewedIds() {
		this.viewedIds = null;
	}

	/**
	 * Merges through a HashSet, so duplicates collapse and order is lost: [a, b] plus [b, c] gives
	 * a, b and c in hash order. A null on either side counts as empty, and the field is always
	 * replaced by a new list.
	 */
	public void addViewedIds(final ArrayList<String> list) {
		final HashSet<String> set = new HashSet<String>();
		if (viewedIds != null) {
			set.addAll(viewedIds);
		}
		if (list != null) {
			set.addAll(list);
		}
		this.viewedIds = new ArrayList<String>(set);
	}

	/**
	 * For a null field this returns a new list that is not stored, so adding to it changes
	 * nothing.
	 */
	public List<String> getTags() {
		if (this.tags == null) {
			return new ArrayList<String>();
		}
		return this.tags;
	}

	public List<String> getRelatedIds() {
		if (this.relatedIds == null) {
			return new ArrayList<String>();
		}
		return this.relatedIds;
	}

	@Override
	public boolean equals(final Object o) {
		if (!(o instanceof FaqItem)) {
			return false;
		}
		final FaqItem faqItem = (FaqItem) o;
		// Only id is compared null-safely; the other object fields of this item must be non-null
		// here.
		return (this.id == null ? faqItem.id == null : this.id.equals(faqItem.id)) &&
				this.title.equals(faqItem.title) &&
				this.language.equals(faqItem.language) &&
				this.text.equals(faqItem.text) &&
				this.section.equals(faqItem.section) &&
				this.helpful == faqItem.helpful &&
				this.position == faqItem.position &&
				this.tags.equals(faqItem.tags) &&
				this.relatedIds.equals(faqItem.relatedIds);
	}

	public FaqItem(final long n, final String id, final String text, final String section, final String title,
			final String language, final int position, final Boolean helpful, final List<String> tags, final List<String> relatedIds) {
		this.id = id;
		this.title = title;
		this.text = text;
		this.type = "faq";
		this.section = section;
		this.language = language;
		this.position = position;
		this.helpful = helpful;
		this.tags = tags;
		this.relatedIds = relatedIds;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel parcel, final int n) {
		parcel.writeString(this.id);
		parcel.writeString(this.title);
		parcel.writeString(this.text);
		parcel.writeString(this.type);
		parcel.writeString(this.section);
		parcel.writeString(this.language);
		parcel.writeInt(this.position);
		parcel.writeByte((byte) (this.helpful ? 1 : 0));
		parcel.writeStringList(this.viewedIds);
		parcel.writeStringList(this.tags);
		parcel.writeStringList(this.relatedIds);
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them, so any change to one must be
	 * mirrored in the other.
	 */
	public FaqItem(final Parcel parcel, final FaqItemCreator creator) {
		this.id = parcel.readString();
		this.title = parcel.readString();
		this.text = parcel.readString();
		this.type = parcel.readString();
		this.section = parcel.readString();
		this.language = parcel.readString();
		this.position = parcel.readInt();
		this.helpful = (parcel.readByte() != 0);
		if (this.viewedIds == null) {
			this.viewedIds = new ArrayList<String>();
		}
		if (this.tags == null) {
			this.tags = new ArrayList<String>();
		}
		if (this.relatedIds == null) {
			this.relatedIds = new ArrayList<String>();
		}
		parcel.readStringList(this.viewedIds);
		parcel.readStringList(this.tags);
		parcel.readStringList(this.relatedIds);
	}
}
