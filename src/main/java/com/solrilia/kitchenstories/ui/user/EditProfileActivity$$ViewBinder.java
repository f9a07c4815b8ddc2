/*
 * Connects an EditProfileActivity to its inflated layout. bind looks up each required view by
 * resource id in source, casts it into the matching target field, and attaches listeners that
 * forward clicks and focus changes to the activity's handler methods. unbind nulls the fields that
 * bind filled but leaves the listeners on the views. bind has to run after the layout holding
 * these ids is inflated. The text passed with each lookup names the field or method it serves, so
 * a failed lookup or cast can say which binding it broke.
 */
package com.solrilia.kitchenstories.ui.user;

import android.view.View;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;

public class EditProfileActivity$$ViewBinder<T extends com.solrilia.kitchenstories.ui.user.EditProfileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar_layout, "field 'toolbar'");
    // The profile picture both fills a field and gets a click listener; the upload button further
    // down sends its clicks to the same doChangePhoto handler.
    view = (View) finder.findRequiredView(source, R.id.fragment_profile_edit_user_picture, "field 'mProfilePic' and method 'doChangePhoto'");
    target.mProfilePic = finder.castView(view, R.id.fragment_profile_edit_user_picture, "field 'mProfilePic'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap starts the image picker once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doChangePhoto(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.fragment_profile_edit_nickname, "field 'mNickname'");
    target.mNickname = finder.castView(view, R.id.fragment_profile_edit_nickname, "field 'mNickname'");
    view = (View) finder.findRequiredView(source, R.id.fragment_profile_edit_firstname, "field 'mFirstName'");
    target.mFirstName = finder.castView(view, R.id.fragment_profile_edit_firstname, "field 'mFirstName'");
    view = (View) finder.findRequiredView(source, R.id.fragment_profile_edit_lastname, "field 'mLastName'");
    target.mLastName = finder.castView(view, R.id.fragment_profile_edit_lastname, "field 'mLastName'");
    view = (View) finder.findRequiredView(source, R.id.fragment_profile_edit_date_of_birth, "field 'mDateOfBirth' and method 'onBirthDateEditClick'");
    target.mDateOfBirth = finder.castView(view, R.id.fragment_profile_edit_date_of_birth, "field 'mDateOfBirth'");
    // Date of birth reacts to focus changes rather than clicks; only the focus flag p1 is passed
    // on, and the activity opens its date picker when it is true.
    view.setOnFocusChangeListener(
      new android.view.View.OnFocusChangeListener() {
        @Override public void onFocusChange(
          android.view.View p0,
          boolean p1
        ) {
          target.onBirthDateEditClick(p1);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.fragment_profile_edit_occupation, "field 'mOccupation'");
    target.mOccupation = finder.castView(view, R.id.fragment_profile_edit_occupation, "field 'mOccupation'");
    view = (View) finder.findRequiredView(source, R.id.fragment_profile_edit_aboutme, "field 'mAboutMe'");
    target.mAboutMe = finder.castView(view, R.id.fragment_profile_edit_aboutme, "field 'mAboutMe'");
    view = (View) finder.findRequiredView(source, R.id.fragment_profile_edit_homepage, "field 'mHomePage'");
    target.mHomePage = finder.castView(view, R.id.fragment_profile_edit_homepage, "field 'mHomePage'");
    view = (View) finder.findRequiredView(source, R.id.fragment_profile_edit_location, "field 'mLocation'");
    target.mLocation = finder.castView(view, R.id.fragment_profile_edit_location, "field 'mLocation'");
    view = (View) finder.findRequiredView(source, R.id.fragment_profile_edit_email, "field 'mEmail'");
    target.mEmail = finder.castView(view, R.id.fragment_profile_edit_email, "field 'mEmail'");
    // Change password, log out and upload photo are bound for their click handlers only, so they
    // fill no field and unbind has nothing to clear for them.
    view = (View) finder.findRequiredView(source, R.id.fragment_profile_edit_change_password, "method 'onChangePassword'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onChangePassword();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.fragment_profile_edit_logout, "method 'onLogOut'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onLogOut();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.fragment_profile_edit_upload_photo, "method 'doChangePhoto'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doChangePhoto(p0);
        }
      });
  }

  /**
   * Clears just the field references so the activity stops holding the views; the listeners set in
   * bind stay attached to those views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mProfilePic = null;
    target.mNickname = null;
    target.mFirstName = null;
    target.mLastName = null;
    target.mDateOfBirth = null;
    target.mOccupation = null;
    target.mAboutMe = null;
    target.mHomePage = null;
    target.mLocation = null;
    target.mEmail = null;
  }
}
