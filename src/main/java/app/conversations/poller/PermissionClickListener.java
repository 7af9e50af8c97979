/*
 * Asks the given fragment to request the given permissions with the stored request code when the
 * view is clicked. The fragment's own permission-result callback receives that code.
 */
package app.conversations.poller;

import android.support.v4.app.Fragment;
import android.view.View;

public final class PermissionClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final String[] permissions;
    public final int requestCode;

    public PermissionClickListener(Fragment fragment, String[] permissions, int value) {
        this.fragment = fragment;
        this.permissions = permissions;
        this.requestCode = value;
    }

    @Override
    public void onClick(View view) {
        this.fragment.requestPermissions(this.permissions, this.requestCode);
    }
}
