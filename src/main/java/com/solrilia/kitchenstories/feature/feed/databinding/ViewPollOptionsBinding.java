/*
 * Binds the poll options container under a FrameLayout root: two LinearLayouts and two
 * PollOptionWithImageView children. inflate builds it from R.layout.s and calls bind. bind
 * requires all four ids and throws a NullPointerException with the first missing id's resource
 * name when one is absent. The binding only holds references; nothing here decides which container
 * is shown.
 */
package com.solrilia.kitchenstories.feature.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrilia.kitchenstories.feature.feed.R;
import com.solrilia.kitchenstories.feature.feed.ui.poll.PollOptionWithImageView;

import androidx.viewbinding.ViewBindings;

public final class ViewPollOptionsBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout optionsTextOnly;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final PollOptionWithImageView firstOption;

  @NonNull
  public final PollOptionWithImageView secondOption;

  private ViewPollOptionsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout optionsTextOnly,
      @NonNull LinearLayout secondContainer, @NonNull PollOptionWithImageView firstOption,
      @NonNull PollOptionWithImageView secondOption) {
    this.rootView = rootView;
    this.optionsTextOnly = optionsTextOnly;
    this.secondContainer = secondContainer;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
  }

  @NonNull
  public static ViewPollOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root its layout params without attaching
    // it. The root is added only when attachToParent is true, in which case parent must not be
    // null.
    View root = inflater.inflate(R.layout.s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPollOptionsBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // The order of the four lookups fixes which id is reported. If R.id.J and R.id.K are found but
    // R.id.Q is not, id is R.id.Q and R.id.R is never searched.
    missingId: {
      id = R.id.J;
      LinearLayout optionsTextOnly = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionsTextOnly == null) {
        break missingId;
      }

      id = R.id.K;
      LinearLayout secondContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.Q;
      PollOptionWithImageView firstOption = (PollOptionWithImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = R.id.R;
      PollOptionWithImageView secondOption = (PollOptionWithImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      return new ViewPollOptionsBinding((FrameLayout) rootView, optionsTextOnly, secondContainer,
          firstOption, secondOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public FrameLayout getRoot() {
    return rootView;
  }
}
