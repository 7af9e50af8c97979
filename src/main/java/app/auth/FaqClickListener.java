/*
 * Opens FaqActivity at a fixed section from the login screen; LoginFragment keeps one instance in
 * faqListener and binds it to the subtitle text.
 */
package app.auth;

import android.support.v4.app.Fragment;
import android.view.View;

import com.jalrabex.ui.settings.FaqActivity;

public class FaqClickListener implements View.OnClickListener {

    public final LoginFragment fragment;

    public FaqClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final Fragment f = fragment;
        f.startActivity(FaqActivity.newIntentForSection(f.getActivity(), "6"), null);
    }
}
