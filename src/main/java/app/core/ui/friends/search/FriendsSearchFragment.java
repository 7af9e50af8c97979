package app.core.ui.friends.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.redeem.RedeemFragment;

import com.jalrabex.App;
import com.jalrabex.api.RequestCallback;
import com.jalrabex.jalrabex.R;
import com.jalrabex.model.FriendsCreateRequest;
import com.jalrabex.model.FriendsSearchResultResponse;
import com.jalrabex.model.PublicUser;

/**
 * Searches players by the query in "ARG_QUERY" and lists them. Tapping a player who is not a
 * friend yet sends a friend request.
 */
public class FriendsSearchFragment extends RedeemFragment {

    public static final String ARG_QUERY = "ARG_QUERY";

    public String query;
    public RecyclerView friendsList;
    public FriendsSearchAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FriendsSearchActivity always sets the arguments; the query is null when it was not
        // started by a search.
        query = getArguments().getString(ARG_QUERY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_friends_search, container, false);
        friendsList = (RecyclerView) view.findViewById(R.id.friendsList);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new FriendsSearchAdapter(this);
        friendsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        friendsList.setAdapter(adapter);
        searchFriends();
    }

    /**
     * Without a query nothing is requested and the list stays empty. The retry action repeats the
     * same search.
     */
    public final void searchFriends() {
        if (query == null) {
            return;
        }
        showActivityProgress();
        apiRequests.getFriendsSearchResults(query).enqueue(
                new RequestCallback<>(new FriendsSearchCallback(this, this::searchFriends)));
    }

    public final void showResults(FriendsSearchResultResponse response) {
        hideActivityProgress();
        adapter.users.clear();
        if (response.getUsers() != null) {
            adapter.users.addAll(response.getUsers());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends the friend request from the current user to the given player. The retry action
     * sends it again.
     */
    public final void addFriend(PublicUser user) {
        showActivityProgress();
        FriendsCreateRequest request = new FriendsCreateRequest(user.getUid(), App.instance.getCurrentUserId());
        apiRequests.createFriend(request).enqueue(
                new RequestCallback<>(new FriendsSearchAddCallback(this, () -> addFriend(user), user)));
    }

    /**
     * The player counts as a friend locally from now on, so the row shows the friend state.
     */
    public final void onFriendAdded(PublicUser user) {
        hideActivityProgress();
        if (getActivity() != null) {
            Toast.makeText(getActivity(), R.string.friends_search_add_success, Toast.LENGTH_SHORT).show();
        }
        App.instance.addFriend(user.getUid());
        adapter.notifyDataSetChanged();
    }
}
