// Stand-in for the customer-support SDK's host activity (com.helpshift.support.activities.ParentActivity).
package com.helpshift.support.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import app.attachment.ConversationCallbacks;
import app.ui.fragment.IapFragment;

/**
 * Stand-in for the customer-support SDK's host activity
 * (com.helpshift.support.activities.ParentActivity). It shows the app's support root fragment,
 * app.ui.fragment.IapFragment, with the intent's extras as its arguments, lets that fragment
 * handle Back first, and tells the support callback once the support screens are finished.
 */
public class ParentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("showInFullScreen", false)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // After a configuration change the fragment manager restores the root itself.
        if (savedInstanceState == null) {
            IapFragment root = new IapFragment();
            root.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, root)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        Fragment root = getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (root instanceof IapFragment && ((IapFragment) root).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing() && ConversationCallbacks.callback != null) {
            ConversationCallbacks.callback.onComplete();
        }
    }
}
