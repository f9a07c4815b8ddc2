/*
 * Connects the views of ProfileActivity's layout to its fields and click handlers, and clears
 * those fields again. bind looks up each id in source through the Finder. A required lookup fails
 * with the given description when the view is missing; an optional lookup may yield null. Several
 * views also get a click listener that calls a method on the target. unbind nulls every field that
 * bind assigned but leaves the listeners on the views.
 */
package com.solrilia.kitchenstories.ui.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrilia.kitchenstories.R;

public class ProfileActivity$$ViewBinder<T extends com.solrilia.kitchenstories.ui.user.ProfileActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each block reads it right after assigning it.
    View view;
    view = finder.findRequiredView(source, R.id.profile_header_userpic, "field 'mProfilePic'");
    target.mProfilePic = finder.castView(view, R.id.profile_header_userpic, "field 'mProfilePic'");
    // The debouncing listener drops a click that comes too close after a previous one, so a quick
    // double tap on the picture opens the edit screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showEditProfile();
      }
    });
    view = finder.findRequiredView(source, R.id.profile_header_name, "field 'mProfileName'");
    target.mProfileName = finder.castView(view, R.id.profile_header_name, "field 'mProfileName'");
    view = finder.findRequiredView(source, R.id.profile_header_location, "field 'mProfileLocation'");
    target.mProfileLocation = finder.castView(view, R.id.profile_header_location, "field 'mProfileLocation'");
    // The description names both the field and the click method, so a missing website view reports
    // both uses in its error.
    view = finder.findRequiredView(source, R.id.profile_header_website, "field 'mProfileWebsite' and method 'showWebsite'");
    target.mProfileWebsite = finder.castView(view, R.id.profile_header_website, "field 'mProfileWebsite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showWebsite();
      }
    });
    view = finder.findRequiredView(source, R.id.profile_header_quote, "field 'mProfileQuote'");
    target.mProfileQuote = finder.castView(view, R.id.profile_header_quote, "field 'mProfileQuote'");
    view = finder.findRequiredView(source, R.id.profile_header_divider, "field 'mProfileDivider'");
    // Fields typed as plain View take the found view directly; castView is only needed where the
    // field has a narrower type.
    target.mProfileDivider = view;
    view = finder.findRequiredView(source, R.id.profile_header_location_icon, "field 'mProfileLocationIcon'");
    target.mProfileLocationIcon = view;
    view = finder.findRequiredView(source, R.id.profile_header_lower_line, "field 'mProfileLowerLine'");
    target.mProfileLowerLine = view;
    view = finder.findRequiredView(source, R.id.profile_header_signup_block, "field 'mProfileSignupBlock'");
    target.mProfileSignupBlock = view;
    view = finder.findRequiredView(source, R.id.follow, "field 'mFollowBlock'");
    target.mFollowBlock = view;
    view = finder.findRequiredView(source, R.id.follower_count, "field 'mFollowerCount'");
    target.mFollowerCount = finder.castView(view, R.id.follower_count, "field 'mFollowerCount'");
    view = finder.findRequiredView(source, R.id.following_count, "field 'mFollowingCount'");
    target.mFollowingCount = finder.castView(view, R.id.following_count, "field 'mFollowingCount'");
    view = finder.findRequiredView(source, R.id.btn_edit_or_follow, "field 'mBtnEditOrFollow' and method 'editProfileOrFollowClicked'");
    target.mBtnEditOrFollow = finder.castView(view, R.id.btn_edit_or_follow, "field 'mBtnEditOrFollow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editProfileOrFollowClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.profile_header_block, "field 'mProfileHeaderBlock'");
    target.mProfileHeaderBlock = view;
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar_layout, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.profile_add, "field 'mProfileAddButton' and method 'startCreate'");
    target.mProfileAddButton = finder.castView(view, R.id.profile_add, "field 'mProfileAddButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startCreate();
      }
    });
    view = finder.findRequiredView(source, R.id.profile_header_data, "field 'mProfileHeaderData'");
    target.mProfileHeaderData = view;
    // This id is looked up as optional, so a layout without the text block leaves
    // mProfileTextBlock null; ProfileActivity checks for that before using it.
    view = finder.findOptionalView(source, R.id.profile_header_text_block, null);
    target.mProfileTextBlock = view;
    view = finder.findOptionalView(source, R.id.tabs, null);
    // The tabs view is optional too; castView then passes a null view through, so mTabLayout can
    // also be null.
    target.mTabLayout = finder.castView(view, R.id.tabs, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'mSnappingAppBar'");
    target.mSnappingAppBar = finder.castView(view, R.id.appbar, "field 'mSnappingAppBar'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
    view = finder.findOptionalView(source, R.id.profile_header_anon_signup_email, null);
    // The anonymous sign-up and log-in views get listeners only when the layout contains them;
    // neither is stored in a field.
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.signUp();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.profile_header_anon_log_in, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.logIn();
        }
      });
    }
    // The follower and following layouts back no field. They are looked up only to route clicks,
    // so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.follower_layout, "method 'showFollower'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFollower();
      }
    });
    view = finder.findRequiredView(source, R.id.following_layout, "method 'showFollowing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFollowing();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views; each field bind set is
    // cleared here, including the optional ones that may already be null.
    target.mProfilePic = null;
    target.mProfileName = null;
    target.mProfileLocation = null;
    target.mProfileWebsite = null;
    target.mProfileQuote = null;
    target.mProfileDivider = null;
    target.mProfileLocationIcon = null;
    target.mProfileLowerLine = null;
    target.mProfileSignupBlock = null;
    target.mFollowBlock = null;
    target.mFollowerCount = null;
    target.mFollowingCount = null;
    target.mBtnEditOrFollow = null;
    target.mProfileHeaderBlock = null;
    target.mToolbar = null;
    target.mProfileAddButton = null;
    target.mProfileHeaderData = null;
    target.mProfileTextBlock = null;
    target.mTabLayout = null;
    target.mSnappingAppBar = null;
    target.mPager = null;
  }
}
