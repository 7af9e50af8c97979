// Stand-in for the Facebook SDK's CallbackManager (com.facebook), which no registry serves.
// The stand-in LoginManager answers without starting an activity, so no activity result ever
// belongs to it: onActivityResult only reports that.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {

        public static CallbackManager create() {
            return new com.facebook.internal.CallbackManagerImpl();
        }
    }
}
