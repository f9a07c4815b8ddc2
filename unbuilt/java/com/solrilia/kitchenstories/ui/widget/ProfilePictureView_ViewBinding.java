/*
 * Binds the two views a ProfilePictureView needs. The constructor finds each one by id in the
 * source view, where Utils throws if a view is missing or of another type, and stores it in a
 * field of the target. unbind clears both fields.
 */
package com.solrilia.kitchenstories.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;

public class ProfilePictureView_ViewBinding implements Unbinder {
  private ProfilePictureView target;

  public ProfilePictureView_ViewBinding(ProfilePictureView target, View source) {
    this.target = target;

    target.mUserNameInitials = Utils.findRequiredViewAsType(source, R.id.user_name_initials, "field 'mUserNameInitials'", TextView.class);
    target.mUserImage = Utils.findRequiredViewAsType(source, R.id.user_profile_image, "field 'mUserImage'", KSImageView.class);
  }

  @Override
  public void unbind() {
    ProfilePictureView target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserNameInitials = null;
    target.mUserImage = null;
  }
}
