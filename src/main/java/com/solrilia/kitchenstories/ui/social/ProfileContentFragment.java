/*
 * Fragment that shows profile content as horizontal rows: the user's own cookbooks, finest stories
 * and followed cookbooks. onResume always requests finest stories, and for a logged-in user also
 * their cookbooks and followed cookbooks, then sets up the own-cookbooks row at once. Results
 * arrive as bus events handled on the main thread, which build or refill the adapters. Every
 * adapter created here goes through inject so its Dagger fields are set. View fields are valid
 * only between onCreateView and onDestroyView.
 */
package com.solrilia.kitchenstories.ui.social;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.FinestStoriesLoadedEvent;
import com.solrilia.kitchenstories.event.FollowingCookbooksLoadedEvent;
import com.solrilia.kitchenstories.event.SocialStatsChangedEvent;
import com.solrilia.kitchenstories.event.UsersCookbooksLoadedEvent;
import com.solrilia.kitchenstories.model.parse.KSUser;
import com.solrilia.kitchenstories.module.ProfileModule;
import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.service.social.ProfileManager;
import com.solrilia.kitchenstories.service.social.RecommendationManager;
import com.solrilia.kitchenstories.ui.base.BaseFragment;
import com.solrilia.kitchenstories.ui.cookbook.CookbookAdapter;
import com.solrilia.kitchenstories.ui.widget.decoration.HorizontalSpacesItemDecoration;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProfileContentFragment extends BaseFragment {
	public static final String TAG_FOR_LOGGED_IN_STATE = ProfileContentFragment.class.getSimpleName() + "_logged_in";
	public static final String TAG_FOR_LOGGED_OUT_STATE = ProfileContentFragment.class.getSimpleName() + "_logged_out";
	@Bind(R.id.fragment_profile_my_cookbooks_list)
	RecyclerView mUserRelatedContent;
	@Bind(R.id.fragment_profile_friends_cookbooks)
	RecyclerView mCookbooksOfFriends;
	@Bind(R.id.fragment_profile_finest_stories)
	RecyclerView mFinestStories;
	@Bind(R.id.fragment_profile_following_cookbooks)
	RecyclerView mFollowingCookbooks;
	@Bind(R.id.fragment_profile_authorized_content_group_facebook_following_cookbooks)
	View groupFollowingCookbooks;
	@Bind(R.id.fragment_profile_authorized_content_group_cookbooks_facebook_friends)
	View groupCookbooksOfFriends;

	@Inject
	ProfileManager mProfileManager;
	@Inject
	UserService mUserService;
	@Inject
	protected RecommendationManager mRecommendationManager;
	/**
	 * One decoration shared by every row. It is created in onCreateView, so it is null before the
	 * view exists.
	 */
	private HorizontalSpacesItemDecoration spaceDecoration;

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		int spacing = getResources().getDimensionPixelOffset(R.dimen
				.social_v2_items_spacing);
		spaceDecoration = new HorizontalSpacesItemDecoration(spacing);
		// Every @Bind id must be present in this layout, or ButterKnife.bind throws.
		View view = inflater.inflate(R.layout.fragment_profile_anon_user_content, container, false);
		ButterKnife.bind(this, view);

		return view;
	}

	@Override
	protected Object[] getModules() {
		return new Object[]{new ProfileModule()};
	}

	@Override
	public void onResume() {
		super.onResume();
		// Finest stories load regardless of login state, while the other two loads need both a
		// login and a non-null user.
		mRecommendationManager.loadFinestRecipes();

		KSUser currentUser = mUserService.getUser();
		if (mUserService.isLoggedIn() && currentUser != null) {
			mProfileManager.loadCookbooksOfUser(currentUser);
			mProfileManager.loadFollowingCookbooks(currentUser);
		}

		// Runs on every resume and builds a fresh adapter each time, so the row follows the
		// current login state.
		initMyCookbooks();
	}

	protected void initMyCookbooks() {
		mUserRelatedContent.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
		CookbookAdapter adapter;
		if (mUserService.isLoggedIn()) {
			adapter = CookbookAdapter.createForLoggedInUser(this);
		} else {
			adapter = CookbookAdapter.createForAnonUser(this);
		}
		inject(adapter);
		mUserRelatedContent.setAdapter(adapter);
		// Removing before adding keeps the shared decoration from being applied twice when this
		// runs again on a later resume. Removing a decoration that is absent does not throw.
		mUserRelatedContent.removeItemDecoration(spaceDecoration);
		mUserRelatedContent.addItemDecoration(spaceDecoration);
		mUserRelatedContent.setVisibility(View.VISIBLE);
	}

	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onFinestKitchenStoriesLoaded(FinestStoriesLoadedEvent event) {
		mFinestStories.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
		FinestStoriesAdapter adapter = new FinestStoriesAdapter(event.stories);
		inject(adapter);
		mFinestStories.setAdapter(adapter);
		mFinestStories.removeItemDecoration(spaceDecoration);
		mFinestStories.addItemDecoration(spaceDecoration);
		mFinestStories.setVisibility(View.VISIBLE);
	}

	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onCookbooksOfUserLoaded(UsersCookbooksLoadedEvent event) {
		// Events for other users are ignored. The items come from the profile manager's stored
		// list, not from the event, and the update is skipped while no adapter has been set.
		if (event.isForUser(mUserService.getUser())) {
			RecyclerView.Adapter adapter = mUserRelatedContent.getAdapter();
			if (adapter != null) {
				((CookbookAdapter) adapter).swapItems(mProfileManager.getCookbooksOfCurrentUser());
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onFollowingCookbooksLoaded(FollowingCookbooksLoadedEvent event) {
		if (event.isForUser(mUserService.getUser())) {
			// An empty list hides the whole group and keeps the previous adapter. A non-empty list
			// shows the group and replaces the adapter. For example, 3 cookbooks give a new
			// FinestStoriesAdapter holding up to 3 items after owner filtering.
			boolean isHide = event.cookbookList.size() == 0;
			groupFollowingCookbooks.setVisibility(isHide ? View.GONE : View.VISIBLE);
			if (!isHide) {
				mFollowingCookbooks.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
				FinestStoriesAdapter adapter = new FinestStoriesAdapter(event.cookbookList);
				inject(adapter);
				mFollowingCookbooks.setAdapter(adapter);
				mFollowingCookbooks.removeItemDecoration(spaceDecoration);
				mFollowingCookbooks.addItemDecoration(spaceDecoration);
				mFollowingCookbooks.setVisibility(View.VISIBLE);
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onSocialStateChanged(SocialStatsChangedEvent event) {
		// Only modes 1 to 3 are handled, and any other value throws, so each new mode needs a case
		// here. Only mode 1 rebuilds the followed row.
		switch (event.mode) {
			case 1:
				// refresh the following cookbooks section before notifying
				onFollowingCookbooksLoaded(new FollowingCookbooksLoadedEvent(mUserService.getUser(), mProfileManager.getFollowingCookbooksOfCurrentUser()));
				notifyAdapters();
				break;
			case 2:
				notifyAdapters();
				break;
			case 3:
				notifyAdapters();
				break;
			default:
				throw new IllegalStateException("Unsupported: " + event);
		}
	}

	/**
	 * Adapters are read from the views at call time, and a row that has no adapter yet is skipped.
	 * notifyDataSetChanged rebinds every visible item.
	 */
	private void notifyAdapters() {
		List<RecyclerView.Adapter> adapters = new ArrayList<>();
		adapters.add(mFollowingCookbooks.getAdapter());
		adapters.add(mFinestStories.getAdapter());
		adapters.add(mCookbooksOfFriends.getAdapter());
		adapters.add(mUserRelatedContent.getAdapter());

		for (RecyclerView.Adapter adapter : adapters) {
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onDestroyView() {
		// Unbinding first nulls the view fields, so code must not touch them once the view is
		// destroyed.
		ButterKnife.unbind(this);
		super.onDestroyView();
	}
}
