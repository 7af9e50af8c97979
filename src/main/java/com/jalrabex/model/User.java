/*
 * The signed-in user's full profile, extending PublicUser with email, PayPal id, language,
 * notification flags and license scopes. Scopes from the JSON key "scope" decide whether the user
 * is ad-free, which also counts as VIP, and whether the user holds any license. prepareForPatch
 * clears fields before getPatch copies the editable subset into a PatchUser. The order matters,
 * because a patch built after prepareForPatch carries a null email.
 */
package com.jalrabex.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class User extends PublicUser {
    public String email;
    public String facebookId;
    public String paypalId;
    public String language;
    public boolean notifyDailyWin;
    public boolean notifyChallengeRequest;
    public boolean notifyChallengeFinished;

    public boolean canChangeNickname;

    /**
     * Null when the key is absent; every scope check guards against that.
     */
    @SerializedName("scope")
    public List<String> mScopes;

    public User() {
    }

    public String getEmail() {
        return email;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public String getLanguage() {
        return language;
    }

    public boolean isCanChangeNickname() {
        return canChangeNickname;
    }

    public boolean isNotifyChallengeFinished() {
        return notifyChallengeFinished;
    }

    public boolean isNotifyChallengeRequest() {
        return notifyChallengeRequest;
    }

    public boolean isNotifyDailyWin() {
        return notifyDailyWin;
    }

    /**
     * True only for the exact scope string "licenseFeatureAdFree"; null scopes give false.
     */
    public boolean isAdFree() {
        if (mScopes != null && mScopes.contains("licenseFeatureAdFree")) {
            return true;
        }

        return false;
    }

    /**
     * Same result as isAdFree.
     */
    public boolean isVIP() {
        return isAdFree();
    }

    /**
     * True if any listed scope is present. For example, scopes ["licenseSingle"] make this true
     * while isAdFree stays false.
     */
    public boolean hasLicense() {
        if (mScopes != null && (mScopes.contains("licenseActive")
                || mScopes.contains("licenseActive")
                || mScopes.contains("licenseInapp")
                || mScopes.contains("licenseSingle")
                || mScopes.contains("licenseFeatureAdFree")
                || mScopes.contains("licenseFeatureUnlimitedSologames"))) {
            return true;
        }

        return false;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setNotifyChallengeFinished(boolean notifyChallengeFinished) {
        this.notifyChallengeFinished = notifyChallengeFinished;
    }

    public void setNotifyChallengeRequest(boolean notifyChallengeRequest) {
        this.notifyChallengeRequest = notifyChallengeRequest;
    }

    public void setNotifyDailyWin(boolean notifyDailyWin) {
        this.notifyDailyWin = notifyDailyWin;
    }

    /**
     * Clears uid, email and profile image on this object itself, not on a copy.
     */
    public void prepareForPatch() {
        setUid(null);
        this.email = null;
        setProfileImage(null);
    }

    /**
     * Copies the current field values into a new object.
     */
    public PatchUser getPatch() {
        return new PatchUser(this);
    }

    public String getPaypalId() {
        return paypalId;
    }

    public void setPaypalId(String paypalId) {
        this.paypalId = paypalId;
    }

    public List<String> getScopes() {
        return mScopes;
    }

    public void setScopes(List<String> scopes) {
        mScopes = scopes;
    }

    /**
     * Holds only the fields copied from a User; uid, scopes, profile image and facebookId are left
     * out.
     */
    public static class PatchUser {
        public String email;
        public boolean notifyDailyWin;
        public boolean notifyChallengeRequest;
        public boolean notifyChallengeFinished;
        public String language;
        public String nickname;
        public String paypalId;

        public PatchUser(User user) {
            this.email = user.email;
            this.language = user.language;
            // Nickname is read through the PublicUser getter, since that field is not declared in
            // User.
            this.nickname = user.getNickname();
            this.paypalId = user.paypalId;
            this.notifyDailyWin = user.notifyDailyWin;
            this.notifyChallengeRequest = user.notifyChallengeRequest;
            this.notifyChallengeFinished = user.notifyChallengeFinished;
        }
    }
}
