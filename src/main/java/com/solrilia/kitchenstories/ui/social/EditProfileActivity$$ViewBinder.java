/*
 * Wires the edit-profile layout to an EditProfileActivity. bind looks up each required view by id,
 * casts it into the matching field of the target and attaches click and focus listeners that call
 * back into the activity; unbind clears every view field set here. findRequiredView fails when an
 * id is missing from the layout, so the layout and these ids must change together. The strings
 * passed along only name the field or method for that failure message.
 */
package com.solrilia.kitchenstories.ui.social;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrilia.kitchenstories.R;

public class EditProfileActivity$$ViewBinder<T extends com.solrilia.kitchenstories.ui.social.EditProfileActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar_layout, "field 'toolbar'");
    // The picture view and the separate upload-photo button further down both call doChangePhoto,
    // passing the tapped view so a failure snackbar can be anchored to it.
    view = finder.findRequiredView(source, R.id.fragment_profile_edit_user_picture, "field 'mProfilePic' and method 'doChangePhoto'");
    target.mProfilePic = finder.castView(view, R.id.fragment_profile_edit_user_picture, "field 'mProfilePic'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run the re-enable
    // posted after each handled click, so a quick double tap runs the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.doChangePhoto(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fragment_profile_edit_nickname, "field 'mNickname'");
    target.mNickname = finder.castView(view, R.id.fragment_profile_edit_nickname, "field 'mNickname'");
    view = finder.findRequiredView(source, R.id.fragment_profile_edit_firstname, "field 'mFirstName'");
    target.mFirstName = finder.castView(view, R.id.fragment_profile_edit_firstname, "field 'mFirstName'");
    view = finder.findRequiredView(source, R.id.fragment_profile_edit_lastname, "field 'mLastName'");
    target.mLastName = finder.castView(view, R.id.fragment_profile_edit_lastname, "field 'mLastName'");
    view = finder.findRequiredView(source, R.id.fragment_profile_edit_date_of_birth, "field 'mDateOfBirth' and method 'onBirthDateEditClick'");
    target.mDateOfBirth = finder.castView(view, R.id.fragment_profile_edit_date_of_birth, "field 'mDateOfBirth'");
    // This is a focus listener rather than a click listener: the activity opens the date picker
    // when the field gains focus and receives false when it loses focus.
    view.setOnFocusChangeListener(
      new android.view.View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(android.view.View p0, boolean p1) {
          target.onBirthDateEditClick(p1);
        }
      });
    view = finder.findRequiredView(source, R.id.fragment_profile_edit_occupation, "field 'mOccupation'");
    target.mOccupation = finder.castView(view, R.id.fragment_profile_edit_occupation, "field 'mOccupation'");
    view = finder.findRequiredView(source, R.id.fragment_profile_edit_aboutme, "field 'mAboutMe'");
    target.mAboutMe = finder.castView(view, R.id.fragment_profile_edit_aboutme, "field 'mAboutMe'");
    view = finder.findRequiredView(source, R.id.fragment_profile_edit_homepage, "field 'mHomePage'");
    target.mHomePage = finder.castView(view, R.id.fragment_profile_edit_homepage, "field 'mHomePage'");
    view = finder.findRequiredView(source, R.id.fragment_profile_edit_location, "field 'mLocation'");
    target.mLocation = finder.castView(view, R.id.fragment_profile_edit_location, "field 'mLocation'");
    view = finder.findRequiredView(source, R.id.fragment_profile_edit_location_btn, "field 'mLocationBtn' and method 'searchForCity'");
    target.mLocationBtn = finder.castView(view, R.id.fragment_profile_edit_location_btn, "field 'mLocationBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.searchForCity();
        }
      });
    view = finder.findRequiredView(source, R.id.fragment_profile_edit_email, "field 'mEmail'");
    target.mEmail = finder.castView(view, R.id.fragment_profile_edit_email, "field 'mEmail'");
    view = finder.findRequiredView(source, R.id.profile_edit_merge_facebook, "field 'mFacebookMergeButton' and method 'mergeWithFacebook'");
    // Stored as a plain View with no cast, because the field is declared as View and the activity
    // only changes its visibility.
    target.mFacebookMergeButton = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.mergeWithFacebook();
        }
      });
    // The password, logout and upload buttons must still exist in the layout, but they are not
    // kept in fields; only their listeners are attached.
    view = finder.findRequiredView(source, R.id.fragment_profile_edit_change_password, "method 'onChangePassword'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onChangePassword();
        }
      });
    view = finder.findRequiredView(source, R.id.fragment_profile_edit_logout, "method 'onLogOut'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onLogOut();
        }
      });
    view = finder.findRequiredView(source, R.id.fragment_profile_edit_upload_photo, "method 'doChangePhoto'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.doChangePhoto(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Clears the view fields so the activity holds no views after unbind; the picture-save
    // callback in the activity checks mNickname for null to notice this. Buttons that were bound
    // only for listeners have no field to clear.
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
    target.mLocationBtn = null;
    target.mEmail = null;
    target.mFacebookMergeButton = null;
  }
}
