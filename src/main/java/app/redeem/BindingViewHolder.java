/*
 * RecyclerView holder whose item view is the binding's root view, keeping the binding itself
 * public for later rebinding.
 */
package app.redeem;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

public class BindingViewHolder extends RecyclerView.ViewHolder {

    public ViewDataBinding binding;


    public BindingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
