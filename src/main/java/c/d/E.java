package c.d;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import com.facebook.AccessToken;
import com.facebook.ProfileManager;
import com.facebook.internal.Utility;
import com.facebook.internal.Validate;

/**
 * equals and hashCode dereference a, so every instance needs a non-null id. Only the first
 * constructor checks it; the parcel and JSON constructors accept what they read.
 */
public final class E implements Parcelable {

   // id
   public final String a;
   // first name
   public final String b;
   // middle name
   public final String c_4;
   // last name
   public final String d;
   // full name
   public final String e;
   // link
   public final Uri f;

   public E(String id, String firstName, String middleName, String lastName, String name, Uri linkUri) {
       Validate.notNull(id, "id");
       this.a = id;
       this.b = firstName;
       this.c_4 = middleName;
       this.d = lastName;
       this.e = name;
       this.f = linkUri;
   }

   public static void a(E profile) {
       ProfileManager.getInstance().setCurrentProfile(profile, true);
   }

   /**
    * With no current token the stored profile is set to null; otherwise C receives the fetched
    * JSON.
    */
   public static void a() {
       AccessToken accessToken = AccessToken.getCurrentAccessToken();
       if (accessToken == null) {
           a(null);
       } else {
           Utility.getGraphMeRequestWithCacheAsync(accessToken.getToken(), new C());
       }

   }

   public static E b() {
       return ProfileManager.getInstance().getCurrentProfile();
   }

   @Override
   public boolean equals(Object o) {
       if (this == o) {
           return true;
       } else if (!(o instanceof E)) {
           return false;
       } else {
           E profile = (E)o;
           // Only a must be non-null; the other fields count as equal when both are null.
           return this.a.equals(profile.a) && (this.b == null ? profile.b == null : this.b.equals(profile.b)) && (this.c_4 == null ? profile.c_4 == null : this.c_4.equals(profile.c_4)) && (this.d == null ? profile.d == null : this.d.equals(profile.d)) && (this.e == null ? profile.e == null : this.e.equals(profile.e)) && (this.f == null ? profile.f == null : this.f.equals(profile.f));
       }
   }

   @Override
   public int hashCode() {
       // Null fields are skipped rather than mixed in as zero. For example, with only a set the
       // result is 31*17 + a.hashCode() = 527 + a.hashCode().
       int result = 17;
       result = 31 * result + this.a.hashCode();
       if (this.b != null) {
           result = 31 * result + this.b.hashCode();
       }

       if (this.c_4 != null) {
           result = 31 * result + this.c_4.hashCode();
       }

       if (this.d != null) {
           result = 31 * result + this.d.hashCode();
       }

       if (this.e != null) {
           result = 31 * result + this.e.hashCode();
       }

       if (this.f != null) {
           result = 31 * result + this.f.hashCode();
       }

       return result;
   }

   @Override
   public int describeContents() {
       return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
       // The write order must match the read order in E(Parcel, C). The URI travels as a string,
       // and null stays null.
       out.writeString(this.a);
       out.writeString(this.b);
       out.writeString(this.c_4);
       out.writeString(this.d);
       out.writeString(this.e);
       out.writeString(this.f == null ? null : this.f.toString());
   }

   public E(Parcel source, C really) {
       this.a = source.readString();
       this.b = source.readString();
       this.c_4 = source.readString();
       this.d = source.readString();
       this.e = source.readString();
       String tempUri = source.readString();
       this.f = tempUri == null ? null : Uri.parse(tempUri);
   }

   public E(JSONObject jsonObject) {
       // The null fallback makes a missing key read as null, not as an empty string.
       this.a = jsonObject.optString("id", null);
       this.b = jsonObject.optString("first_name", null);
       this.c_4 = jsonObject.optString("middle_name", null);
       this.d = jsonObject.optString("last_name", null);
       this.e = jsonObject.optString("name", null);
       // Reads link_uri, the key F writes; C's graph response uses link instead.
       String tempUri = jsonObject.optString("link_uri", null);
       this.f = tempUri == null ? null : Uri.parse(tempUri);
   }

   public static final Parcelable.Creator<E> CREATOR = new D();

}
