/*
 * Adapter for a horizontal row of cookbooks. Every list, whether from the constructor or from
 * setItems, first passes through validateItems, which drops cookbooks whose owner is null.
 * StoryHolder views report clicks with their position to onAuthorClick, onCookbookClick and
 * onFollowClick. Each click does nothing while isNotAuthorized() is true. Otherwise it navigates
 * through a dispatcher or toggles following through the inherited profile manager.
 */
package com.solrilia.kitchenstories.ui.social;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.parse.KSCookbook;
import com.solrilia.kitchenstories.model.parse.KSUser;
import com.solrilia.kitchenstories.module.ForMainActivity;
import com.solrilia.kitchenstories.ui.FragmentDispatcher;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class FinestStoriesAdapter extends BaseItemAdapter<KSCookbook, StoryHolder> {
	@ForMainActivity
	@Inject
	FragmentDispatcher mDispatcher;

	public FinestStoriesAdapter(List<KSCookbook> items) {
		super(validateItems(items));
	}

	/**
	 * Builds a new list and leaves the caller's list untouched. A ClassCastException inside the
	 * loop is logged, and the cookbooks kept so far are returned. For example, [ok, ok, bad, ok]
	 * yields only the first two, because the loop stops at the third.
	 */
	private static List<KSCookbook> validateItems(List<KSCookbook> items) {
		List<KSCookbook> filteredResults = new ArrayList<>();

		try {
			for (KSCookbook book : items) {
				if (book.getOwner() == null) {
					Timber.w("Somehow Cookbook owner is null; Assumption: backend content error");
				} else {
					filteredResults.add(book);
				}
			}
		} catch (ClassCastException e) {
			Timber.d(e, "please analyse me");
		}

		return filteredResults;
	}

	@Override
	public StoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new StoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.social_cookbook_grid_item, parent, false), this);
	}

	@Override
	public void setItems(List<KSCookbook> newItems) {
		super.setItems(validateItems(newItems));
	}

	@Override
	public void onBindViewHolder(StoryHolder holder, int position) {
		holder.bind(getItem(position));
	}

	void onAuthorClick(int itemPosition) {
		if (!isNotAuthorized()) {
			KSCookbook cookbook = getItem(itemPosition);
			// The owner is non-null here because validateItems only keeps cookbooks with an owner.
			mFragmentDispatcher.displayOtherProfileDetails(cookbook.getOwner());
		}
	}

	void onCookbookClick(int itemPosition) {
		if (!isNotAuthorized()) {
			KSCookbook cookbook = getItem(itemPosition);

			if (cookbook == null) {
				throw new IllegalStateException("Can't be null");
			}

			String cookbookId = cookbook.getObjectId();
			String cookbookName = cookbook.getTitle();
			// Uses the @ForMainActivity dispatcher, not the inherited one, so it depends on the
			// inject call that the fragment makes on every adapter it creates.
			mDispatcher.displayRecipesWithinCookbook(cookbookId, cookbookName);
		}
	}

	void onFollowClick(int itemPosition) {
		if (!isNotAuthorized()) {
			KSUser currentUser = mUserService.getUser();
			KSCookbook linkedCookbook = getItem(itemPosition);
			// Follow state is read at click time, so repeated clicks alternate between follow and
			// unfollow for the current user.
			if (mProfileManager.isUserFollowsCookbook(linkedCookbook)) {
				// user follows cookbook; unfollow
				mProfileManager.unfollowCookbook(currentUser, linkedCookbook);
			} else {
				// user doesn't follow this cookbook; follow
				mProfileManager.followCookbook(currentUser, linkedCookbook);
			}
		}
	}

	/**
	 * Same check as onFollowClick, but it ignores the authorization state.
	 */
	boolean isUserFollows(int itemPosition) {
		KSCookbook linkedCookbook = getItem(itemPosition);
		return mProfileManager.isUserFollowsCookbook(linkedCookbook);
	}
}
