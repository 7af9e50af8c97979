// Stand-in for the Facebook SDK's CallbackManagerImpl (com.facebook.internal), which no registry
// serves: the CallbackManager that CallbackManager.Factory.create() hands out. No stand-in starts
// an activity for a result, so no result ever belongs to it and onActivityResult only reports that.
package com.facebook.internal;

import android.content.Intent;

import com.facebook.CallbackManager;

public final class CallbackManagerImpl implements CallbackManager {

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
