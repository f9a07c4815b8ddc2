/*
 * View holder for one friend's picture. The constructor binds userpic through ButterKnife, and
 * bind loads the user's picture into it only when the URL has changed. A tap reports the holder's
 * position to ListOfFriendsAdapter.
 */
package com.solrilia.kitchenstories.ui.social;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.parse.KSUser;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;

class FriendHolder extends RecyclerView.ViewHolder {
	@Bind(R.id.profile_friend_item_image)
	ImageView userpic;
	final ListOfFriendsAdapter mAdapter;

	public FriendHolder(View itemView, ListOfFriendsAdapter adapter) {
		super(itemView);
		mAdapter = adapter;
		ButterKnife.bind(this, itemView);
	}

	@OnClick(R.id.profile_friend_item_image)
	public void dispatchClickToAdapter() {
		// The position is read at click time rather than captured in bind, so it reflects any
		// moves made since binding.
		mAdapter.onFriendClicked(getAdapterPosition());
	}

	void bind(KSUser user) {
		String pictureUrl = user.getProfilePictureUrl();

		ImageLoaderWrapper.loadUserPictureIfUrlChanged(pictureUrl, userpic);
	}
}
