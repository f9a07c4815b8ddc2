/*
 * Holds typed references to the six views of a user information layout: name, follow button, bio,
 * location, profile picture and stats. bind finds each view by resource ID beneath a given root,
 * in that order, and throws on the first one it cannot find. inflate attaches the layout to a
 * parent and then binds against that parent. Every field is final and is set once by the private
 * constructor.
 */
package com.solrilia.kitchenstories.feature.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.emoji.widget.EmojiAppCompatTextView;

import com.solrilia.kitchenstories.feature.common.view.user.ProfilePictureView;
import com.solrilia.kitchenstories.feature.profile.R;
import com.google.android.material.button.MaterialButton;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class ViewUserInformationBinding {
  /**
   * The root that bind searched; when the binding is built through inflate, this is the parent
   * rather than an inflated child.
   */
  private final View rootView;

  public final EmojiAppCompatTextView nameView;

  public final MaterialButton followButton;

  public final EmojiAppCompatTextView bioView;

  public final EmojiAppCompatTextView locationView;

  public final ProfilePictureView profilePictureView;

  public final EmojiAppCompatTextView statsView;

  private ViewUserInformationBinding(View rootView, EmojiAppCompatTextView nameView,
      MaterialButton followButton, EmojiAppCompatTextView bioView,
      EmojiAppCompatTextView locationView, ProfilePictureView profilePictureView,
      EmojiAppCompatTextView statsView) {
    this.rootView = rootView;
    this.nameView = nameView;
    this.followButton = followButton;
    this.bioView = bioView;
    this.locationView = locationView;
    this.profilePictureView = profilePictureView;
    this.statsView = statsView;
  }


  /**
   * Succeeds only if all six lookups return a view; each result is cast to its field's type, so a
   * widget of the wrong type at one of these IDs throws ClassCastException.
   */
  public static ViewUserInformationBinding bind(View rootView) {
    int id;
    // Breaking out keeps id at the lookup that failed; for example, a missing view for R.id.c0
    // after nameView and followButton are found leaves id as R.id.c0 for the message below.
    missingId: {
      id = R.id.a0;
      EmojiAppCompatTextView nameView = (EmojiAppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.b0;
      MaterialButton followButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.c0;
      EmojiAppCompatTextView bioView = (EmojiAppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bioView == null) {
        break missingId;
      }

      id = R.id.d0;
      EmojiAppCompatTextView locationView = (EmojiAppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.e0;
      ProfilePictureView profilePictureView = (ProfilePictureView) ViewBindings.findChildViewById(rootView, id);
      if (profilePictureView == null) {
        break missingId;
      }

      id = R.id.f0;
      EmojiAppCompatTextView statsView = (EmojiAppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (statsView == null) {
        break missingId;
      }

      return new ViewUserInformationBinding(rootView, nameView, followButton, bioView, locationView,
          profilePictureView, statsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewUserInformationBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A null parent fails at once with a NullPointerException naming parent; otherwise the layout
    // is added to parent, and parent is handed to bind.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.t, parent);
    return bind(parent);
  }
}
