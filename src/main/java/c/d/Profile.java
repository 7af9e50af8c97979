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
 * equals and hashCode dereference id, so every instance needs a non-null id. Only the first
 * constructor checks it; the parcel and JSON constructors accept what they read.
 */
public final class Profile implements Parcelable {

   public final String id;
   public final String firstName;
   public final String middleName;
   public final String lastName;
   public final String name;
   public final Uri linkUri;

   public Profile(String id, String firstName, String middleName, String lastName, String name, Uri linkUri) {
       Validate.notNull(id, "id");
       this.id = id;
       this.firstName = firstName;
       this.middleName = middleName;
       this.lastName = lastName;
       this.name = name;
       this.linkUri = linkUri;
   }

   public static void setCurrentProfile(Profile profile) {
       ProfileManager.getInstance().setCurrentProfile(profile, true);
   }

   /**
    * With no current token the stored profile is set to null; otherwise ProfileGraphCallback receives the fetched
    * JSON.
    */
   public static void fetchProfileForCurrentAccessToken() {
       AccessToken accessToken = AccessToken.getCurrentAccessToken();
       if (accessToken == null) {
           setCurrentProfile(null);
       } else {
           Utility.getGraphMeRequestWithCacheAsync(accessToken.getToken(), new ProfileGraphCallback());
       }

   }

   public static Profile getCurrentProfile() {
       return ProfileManager.getInstance().getCurrentProfile();
   }

   @Override
   public boolean equals(Object o) {
       if (this == o) {
           return true;
       } else if (!(o instanceof Profile)) {
           return false;
       } else {
           Profile profile = (Profile)o;
           // Only id must be non-null; the other fields count as equal when both are null.
           return this.id.equals(profile.id) && (this.firstName == null ? profile.firstName == null : this.firstName.equals(profile.firstName)) && (this.middleName == null ? profile.middleName == null : this.middleName.equals(profile.middleName)) && (this.lastName == null ? profile.lastName == null : this.lastName.equals(profile.lastName)) && (this.name == null ? profile.name == null : this.name.equals(profile.name)) && (this.linkUri == null ? profile.linkUri == null : this.linkUri.equals(profile.linkUri));
       }
   }

   @Override
   public int hashCode() {
       // Null fields are skipped rather than mixed in as zero. For example, with only id set the
       // result is 31*17 + id.hashCode() = 527 + id.hashCode().
       int result = 17;
       result = 31 * result + this.id.hashCode();
       if (this.firstName != null) {
           result = 31 * result + this.firstName.hashCode();
       }

       if (this.middleName != null) {
           result = 31 * result + this.middleName.hashCode();
       }

       if (this.lastName != null) {
           result = 31 * result + this.lastName.hashCode();
       }

       if (this.name != null) {
           result = 31 * result + this.name.hashCode();
       }

       if (this.linkUri != null) {
           result = 31 * result + this.linkUri.hashCode();
       }

       return result;
   }

   @Override
   public int describeContents() {
       return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
       // The write order must match the read order in Profile(Parcel, ProfileGraphCallback). The URI
       // travels as a string, and null stays null.
       out.writeString(this.id);
       out.writeString(this.firstName);
       out.writeString(this.middleName);
       out.writeString(this.lastName);
       out.writeString(this.name);
       out.writeString(this.linkUri == null ? null : this.linkUri.toString());
   }

   public Profile(Parcel source, ProfileGraphCallback really) {
       this.id = source.readString();
       this.firstName = source.readString();
       this.middleName = source.readString();
       this.lastName = source.readString();
       this.name = source.readString();
       String tempUri = source.readString();
       this.linkUri = tempUri == null ? null : Uri.parse(tempUri);
   }

   public Profile(JSONObject jsonObject) {
       // The null fallback makes a missing key read as null, not as an empty string.
       this.id = jsonObject.optString("id", null);
       this.firstName = jsonObject.optString("first_name", null);
       this.middleName = jsonObject.optString("middle_name", null);
       this.lastName = jsonObject.optString("last_name", null);
       this.name = jsonObject.optString("name", null);
       // Reads link_uri, the key ProfileCache writes; the graph response uses link instead.
       String tempUri = jsonObject.optString("link_uri", null);
       this.linkUri = tempUri == null ? null : Uri.parse(tempUri);
   }

   public static final Parcelable.Creator<Profile> CREATOR = new ProfileCreator();

}
