/*
 * Adapter over a list of users, passed to BaseItemAdapter without filtering, that inflates one
 * FriendHolder per row and binds its picture. When a holder relays a click with its position, the
 * adapter opens that user's profile through the inherited fragment dispatcher.
 */
package com.solrilia.kitchenstories.ui.social;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.parse.KSUser;

import java.util.List;

public class ListOfFriendsAdapter extends BaseItemAdapter<KSUser, FriendHolder> {
	public ListOfFriendsAdapter(List<KSUser> items) {
		super(items);
	}

	public void onFriendClicked(int adapterPosition) {
		KSUser user = getItem(adapterPosition);
		mFragmentDispatcher.displayOtherProfileDetails(user);
	}

	@Override
	public FriendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new FriendHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_friend_item, parent, false), this);
	}

	@Override
	public void onBindViewHolder(FriendHolder holder, int position) {
		holder.bind(getItem(position));
	}
}
