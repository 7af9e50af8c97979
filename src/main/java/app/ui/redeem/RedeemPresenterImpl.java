/*
 * Starts a redeem request for one option. It switches the fragment to its loading state, then
 * enqueues api.redeem with an empty body. A RedeemCallback later restores the view and reports the
 * outcome.
 */
package app.ui.redeem;

import android.view.View;

import com.jalrabex.api.ApiRequests;
import com.jalrabex.api.RequestCallback;
import com.jalrabex.model.EmptyObject;
import com.jalrabex.model.RedeemOptionItem;

public class RedeemPresenterImpl implements RedeemPresenter {

    public ApiRequests api;
    public final RedeemView view;

    static {
        RedeemPresenterImpl.class.getSimpleName();
    }

    public RedeemPresenterImpl(RedeemView view, ApiRequests api) {
        this.view = view;
        this.api = api;
    }

    public void redeem(RedeemOptionItem item) {

        // The view must be a RedeemFragment. The loading state is set only while it is attached,
        // but the request is sent either way.
        RedeemFragment fragment = ((RedeemFragment) view);
        if (fragment.getActivity() != null) {
            fragment.binding.vgRoot.setVisibility(View.GONE);
            fragment.binding.progressBar.setVisibility(View.VISIBLE);
        }

        api.redeem(item.getRedeemOptionId(), new EmptyObject()).enqueue(new RequestCallback<>(new RedeemCallback(this, item)));
    }
}
