/*
 * Gives typed access to a row whose root is a ConstraintLayout holding a ProfilePictureView, an
 * image view and two text views. bind searches the children by id in a fixed order and uses the
 * root itself as contentLayout. It builds an instance only when all four children are present;
 * otherwise it throws a NullPointerException that names the first absent id. R.id.O is bound here
 * as subtitleText, while other bindings in this package bind the same id as titleText.
 */
package com.solrilia.kitchenstories.feature.settings.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrilia.kitchenstories.feature.common.view.user.ProfilePictureView;
import com.solrilia.kitchenstories.feature.settings.R;

import androidx.viewbinding.ViewBindings;

public final class ListItemSettingsOverviewProfileBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProfilePictureView profilePictureView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Private, so every instance comes from bind with all five views already resolved.
   */
  private ListItemSettingsOverviewProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProfilePictureView profilePictureView, @NonNull ImageView avatarImage,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView nameText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.profilePictureView = profilePictureView;
    this.avatarImage = avatarImage;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static ListItemSettingsOverviewProfileBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it on the absent view; for example, a row
    // without the image view leaves R.id.s.
    missingId: {
      id = R.id.r;
      ProfilePictureView profilePictureView = (ProfilePictureView) ViewBindings.findChildViewById(rootView, id);
      if (profilePictureView == null) {
        break missingId;
      }

      id = R.id.s;
      ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // The root is cast here, after the first two lookups, so a wrong root type surfaces as
      // ClassCastException only once both of those children were found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.M;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // This is the last required child; reaching the return means all four lookups returned
      // non-null.
      id = R.id.O;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new ListItemSettingsOverviewProfileBinding((ConstraintLayout) rootView,
          profilePictureView, avatarImage, contentLayout, nameText, subtitleText);
    }
    // The message uses the resource name of the id that was left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
