/*
 * Shows one user in the follower list. bind fills in the picture, the nickname, and pluralised
 * follower and recipe counts. It shows a follow button that reflects the follow state unless the
 * user is the current user or buttons are turned off. Button taps go to the activity's
 * toggleFollowState and taps elsewhere on the row go to showUser, both with the holder's adapter
 * position.
 */
package com.solrilia.kitchenstories.ui.follow;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.parse.KSUser;
import com.solrilia.kitchenstories.ui.base.BaseViewHolder;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;

public class FollowerListHolder extends BaseViewHolder implements View.OnClickListener {

	@Bind(R.id.user_pic)      ImageView mUserPic;
	@Bind(R.id.name)          TextView  mUserName;
	@Bind(R.id.follower_count) TextView mFollowerCount;
	@Bind(R.id.recipe_count)   TextView mRecipeCount;
	@Bind(R.id.btn_follow)     Button    mBtnFollow;

	private final FollowerListActivity mActivity;

	public FollowerListHolder(final View itemView,
	                          final FollowerListActivity activity) {
		super(itemView);
		mActivity = activity;
		// The fields must be bound here, before bind() or either click handler touches them.
		ButterKnife.bind(this, itemView);
		// The whole row opens the user; the follow button has its own listener, so taps on it go
		// to onFollowClick instead.
		itemView.setOnClickListener(this);
	}

	public void bind(final Context context,
	                 final KSUser user,
	                 final boolean userFollowing,
	                 final boolean showFollowButton) {
		ImageLoaderWrapper.loadUserPictureIfUrlChanged(user.getProfilePictureUrl(), mUserPic);

		mUserName.setText(user.getNickname());
		final int followerCount = user.getFollowerCount();
		// The count is passed twice: once to choose the plural form and once as the format
		// argument, so a count of 1 picks the singular text and prints "1".
		mFollowerCount.setText(context.getResources().getQuantityString(R.plurals.follow_list_num_of_follower_text,
		                                                                followerCount, followerCount));
		final int recipeCount = user.getRecipeCount();
		mRecipeCount.setText(context.getResources().getQuantityString(R.plurals.follow_list_num_of_recipes_text,
		                                                              recipeCount, recipeCount));
		// The button is hidden for the current user and whenever the adapter turned buttons off;
		// GONE also frees its space in the row.
		if (!user.isCurrent() && showFollowButton) {
			mBtnFollow.setVisibility(View.VISIBLE);
			mBtnFollow.setText(userFollowing ? R.string.profile_header_button_following : R.string.profile_header_button_follow);
			// The selected state mirrors the follow state, so state-based button drawables can
			// style "following" differently from "follow".
			mBtnFollow.setSelected(userFollowing);
		} else {
			mBtnFollow.setVisibility(View.GONE);
		}
	}

	@OnClick(R.id.btn_follow)
	void onFollowClick() {
		// getAdapterPosition can be RecyclerView.NO_POSITION while the row is being removed or
		// laid out; it is passed to the activity unchanged.
		mActivity.toggleFollowState(getAdapterPosition());
	}

	@Override
	public void onClick(final View v) {
		mActivity.showUser(getAdapterPosition());
	}
}
