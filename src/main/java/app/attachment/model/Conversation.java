package app.attachment.model;

/**
 * A support profile, stored by ProfileDatabase under its identifier (the login or anonymous id).
 */
public class Conversation {

    public long id;
    public final String identifier;
    public String profileId;
    public String name;
    public String email;
    public String salt;
    public String uid;
    public String did;
    /**
     * The profiles table has no phone column, so the phone lives only on this object.
     */
    public String phone;

    public Conversation(String identifier) {
        this.identifier = identifier;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }
}
