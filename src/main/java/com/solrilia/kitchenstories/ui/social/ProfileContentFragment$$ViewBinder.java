/*
 * ButterKnife binder that fills six view fields of ProfileContentFragment from the inflated
 * layout. Four RecyclerViews are cast to their field types, and two group containers are stored as
 * plain Views. Every lookup is required, so a layout missing any of these ids makes bind throw
 * with a message naming the field. unbind sets all six back to null, and the fragment calls it in
 * onDestroyView.
 */
package com.solrilia.kitchenstories.ui.social;

import android.view.View;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;

public class ProfileContentFragment$$ViewBinder<T extends com.solrilia.kitchenstories.ui.social.ProfileContentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_profile_my_cookbooks_list, "field 'mUserRelatedContent'");
    target.mUserRelatedContent = finder.castView(view, R.id.fragment_profile_my_cookbooks_list, "field 'mUserRelatedContent'");
    view = finder.findRequiredView(source, R.id.fragment_profile_friends_cookbooks, "field 'mCookbooksOfFriends'");
    target.mCookbooksOfFriends = finder.castView(view, R.id.fragment_profile_friends_cookbooks, "field 'mCookbooksOfFriends'");
    view = finder.findRequiredView(source, R.id.fragment_profile_finest_stories, "field 'mFinestStories'");
    target.mFinestStories = finder.castView(view, R.id.fragment_profile_finest_stories, "field 'mFinestStories'");
    view = finder.findRequiredView(source, R.id.fragment_profile_following_cookbooks, "field 'mFollowingCookbooks'");
    target.mFollowingCookbooks = finder.castView(view, R.id.fragment_profile_following_cookbooks, "field 'mFollowingCookbooks'");
    view = finder.findRequiredView(source, R.id.fragment_profile_authorized_content_group_facebook_following_cookbooks, "field 'groupFollowingCookbooks'");
    // No castView is needed because the field is declared as View, so the found view is assigned
    // directly.
    target.groupFollowingCookbooks = view;
    view = finder.findRequiredView(source, R.id.fragment_profile_authorized_content_group_cookbooks_facebook_friends, "field 'groupCookbooksOfFriends'");
    target.groupCookbooksOfFriends = view;
  }

  /**
   * Clearing the fields lets the destroyed view hierarchy be collected while the fragment instance
   * itself stays alive.
   */
  @Override public void unbind(T target) {
    target.mUserRelatedContent = null;
    target.mCookbooksOfFriends = null;
    target.mFinestStories = null;
    target.mFollowingCookbooks = null;
    target.groupFollowingCookbooks = null;
    target.groupCookbooksOfFriends = null;
  }
}
