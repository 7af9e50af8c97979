/*
 * Parcelable key made of three strings (section ID, title, publish ID) that Android can pass
 * between components; equality, hashing and the parcel layout all use the same three fields.
 */
package app.attachment;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class ContentKey implements Parcelable {

    /**
     * The id argument is not stored; tid becomes the title and questionId the publish ID.
     */
    public ContentKey(long id, String section, String tid, String questionId) {
        sectionId = section;
        title = tid;
        publishId = questionId;
    }

    /**
     * Empty strings rather than null keep equals from failing on a default key.
     */
    public ContentKey() {
        sectionId = "";
        publishId = "";
        title = "";
    }

    /**
     * Reads in the order writeToParcel writes: section ID, title, publish ID; changing either
     * order alone would swap fields.
     */
    public ContentKey(Parcel in, ContentKeyCreator creator) {
        sectionId = in.readString();
        title = in.readString();
        publishId = in.readString();
    }

    public String getSectionId() {
        return sectionId;
    }

    @Override
    public String toString() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        ContentKey other = (ContentKey) o;
        return this.title.equals(other.title)
                && this.publishId.equals(other.publishId)
                && this.sectionId.equals(other.sectionId);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal keys get equal hash codes.
        return Arrays.hashCode(new Object[] {title, publishId, sectionId});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sectionId);
        dest.writeString(title);
        dest.writeString(publishId);
    }

    public static final Parcelable.Creator<ContentKey> CREATOR = new ContentKeyCreator();

    public String title;
    public String sectionId;
    public String publishId;

}
