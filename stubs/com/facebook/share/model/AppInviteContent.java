// Stand-in for the Facebook SDK's AppInviteContent (com.facebook.share.model), which no registry
// serves. Only what the app calls: an empty content from its Builder.
package com.facebook.share.model;

public final class AppInviteContent {

    private AppInviteContent() {
    }

    public static class Builder {

        public AppInviteContent build() {
            return new AppInviteContent();
        }
    }
}
