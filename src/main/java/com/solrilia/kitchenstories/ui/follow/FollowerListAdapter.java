/*
 * Turns a list of SocialDataHolder entries into follower rows. It creates FollowerListHolder views
 * for the owning FollowerListActivity. On each bind it passes the entry's user, whether the user
 * service says that user is followed, and whether follow buttons should be shown. The activity can
 * read users back by position and remove rows after acting on them.
 */
package com.solrilia.kitchenstories.ui.follow;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.KitchenStoriesApp;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.parse.KSUser;
import com.solrilia.kitchenstories.module.BaseAdapterModule;
import com.solrilia.kitchenstories.ui.base.BaseItemAdapter;
import com.solrilia.kitchenstories.ui.socialRecipe.adapter.SocialDataHolder;

import java.util.List;

public class FollowerListAdapter extends BaseItemAdapter<SocialDataHolder, FollowerListHolder> {


	private final boolean mShowButton;

	public FollowerListAdapter(final List<SocialDataHolder> follower,
	                           FollowerListActivity activity,
	                           final String emptyStateTextResourceId,
	                           final boolean loadedCompletely,
	                           final boolean showFollowButton) {
		super(follower, activity, emptyStateTextResourceId, 13, loadedCompletely);
		mShowButton = showFollowButton;
		// Injection runs in the constructor, so injected members used while binding, such as
		// mUserService, are set before any row is bound.
		KitchenStoriesApp.get(activity).createScopedModules(new BaseAdapterModule()).inject(this);
	}

	@Override
	public FollowerListHolder onCreateExtendingViewHolder(final ViewGroup parent, final int viewType) {
		return new FollowerListHolder(
				LayoutInflater.from(mActivity).inflate(R.layout.list_item_follower, parent, false),
				(FollowerListActivity) mActivity);
	}

	@Override
	public void onBindExtendingViewHolder(final FollowerListHolder holder, final int position) {
		final KSUser data = getItem(position).mUser;
		// The follow state is asked for on every bind rather than stored, so rebinding a row after
		// a follow toggle shows the current state.
		holder.bind(mActivity, data, mUserService.isFollowingUser(data.getObjectId()), mShowButton);
	}

	@Override
	public int getExtendingItemViewType(final int position) {
		// Every follower row uses the same extending view type, 0.
		return 0;
	}

	public KSUser getUserAtPosition(final int position) {
		return getItem(position).mUser;
	}

	public void removeFollower(final int adapterPosition) {
		removeItem(adapterPosition);
	}
}
