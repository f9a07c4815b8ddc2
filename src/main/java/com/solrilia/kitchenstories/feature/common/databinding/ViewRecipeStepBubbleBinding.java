/*
 * Wraps a bubble layout whose root is a RelativeLayout holding an arrow ImageView. inflate builds
 * layout t0 detached, adds it to the parent when asked, and binds the new root. bind looks up only
 * the arrow and reuses the root as bubbleLayout.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrilia.kitchenstories.feature.common.R;

import androidx.viewbinding.ViewBindings;

public final class ViewRecipeStepBubbleBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RelativeLayout bubbleLayout;

  private ViewRecipeStepBubbleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull RelativeLayout bubbleLayout) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.bubbleLayout = bubbleLayout;
  }

  /**
   * parent must be non-null when attachToParent is true. The inflater call passes false, so only
   * the explicit addView attaches the root, and it does so once.
   */
  @NonNull
  public static ViewRecipeStepBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.t0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecipeStepBubbleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.E;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // bubbleLayout is the root itself, so it and rootView are one object. A root that is not a
      // RelativeLayout throws ClassCastException here rather than a missing-id error.
      RelativeLayout bubbleLayout = (RelativeLayout) rootView;

      return new ViewRecipeStepBubbleBinding((RelativeLayout) rootView, arrow, bubbleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
