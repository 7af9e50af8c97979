/*
 * Shows FriendsSearchFragment's results. users holds the row data that the fragment fills, each
 * bind reads friend status from App.instance, and taps on a non-friend row call back into the
 * fragment's addFriend.
 */
package app.core.ui.friends.search;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core2.AppServices;
import app.databinding.FriendSearchItemBinding;

import com.jalrabex.App;
import com.jalrabex.model.PublicUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the friend search: avatar and nickname, with the add icon for players who are not
 * friends yet and the status icon for friends.
 */
public class FriendsSearchAdapter extends RecyclerView.Adapter {

    public final FriendsSearchFragment fragment;
    /**
     * The fragment clears and refills this list and then calls notifyDataSetChanged. The adapter
     * only reads it.
     */
    public List<PublicUser> users = new ArrayList<>();

    public FriendsSearchAdapter(FriendsSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the row itself.
        return new ItemViewHolder(FriendSearchItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FriendSearchItemBinding binding = ((ItemViewHolder) holder).binding;
        final PublicUser user = users.get(position);

        binding.tvName.setText(user.getNickname());
        AppServices.loadUserImage(fragment.getActivity(), binding.ivAvatar, user);

        // Set on every bind, because a recycled row may have shown the other state.
        if (App.instance.hasFriend(user.getUid())) {
            // Status is read from App on each bind, so after onFriendAdded records the uid and
            // refreshes the list, this row turns to the status icon.
            binding.ivIcon.setVisibility(View.GONE);
            binding.ivStatus.setVisibility(View.VISIBLE);
            // Without this clearing, a recycled row that belonged to a non-friend would still send
            // a request when tapped.
            binding.vgRoot.setOnClickListener(null);
            binding.ivIcon.setOnClickListener(null);
        } else {
            binding.ivIcon.setVisibility(View.VISIBLE);
            binding.ivStatus.setVisibility(View.GONE);
            // One listener serves both the row and the icon. It captures this bind's user, so a
            // reused row acts on the right player.
            View.OnClickListener addListener = v -> fragment.addFriend(user);
            binding.vgRoot.setOnClickListener(addListener);
            binding.ivIcon.setOnClickListener(addListener);
        }
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final FriendSearchItemBinding binding;

        public ItemViewHolder(FriendSearchItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
