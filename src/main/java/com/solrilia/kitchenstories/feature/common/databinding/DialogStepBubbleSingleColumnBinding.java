/*
 * Holds typed references to eight child views under a ConstraintLayout root: a MaterialButton,
 * four TextViews, a VideoAutoPlayView, a RoundedFrameLayout and a constraint Group. bind resolves
 * all eight by id against the given root and stops at the first one that is absent. Only after
 * that does it cast the root and call the private constructor, so every field of a built binding
 * is non-null.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.view.RoundedFrameLayout;
import com.solrilia.kitchenstories.feature.common.view.video.VideoAutoPlayView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class DialogStepBubbleSingleColumnBinding {
  private final ConstraintLayout rootView;

  public final RoundedFrameLayout bubbleLayout;

  public final TextView captionText;

  public final Group contentGroup;

  public final MaterialButton actionButton;

  public final TextView subtitleText;

  public final TextView stepNumberText;

  public final TextView titleText;

  public final VideoAutoPlayView videoView;

  /**
   * The parameters follow a different order from the lookups in bind, and four of them are
   * TextView, so swapping two of them in a call compiles but binds the wrong texts.
   */
  private DialogStepBubbleSingleColumnBinding(ConstraintLayout rootView,
      MaterialButton actionButton, TextView subtitleText,
      VideoAutoPlayView videoView, RoundedFrameLayout bubbleLayout,
      Group contentGroup, TextView captionText, TextView stepNumberText,
      TextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.videoView = videoView;
    this.bubbleLayout = bubbleLayout;
    this.contentGroup = contentGroup;
    this.captionText = captionText;
    this.stepNumberText = stepNumberText;
    this.titleText = titleText;
  }

  public static DialogStepBubbleSingleColumnBinding bind(View rootView) {
    int id;
    // The lookups run in this fixed order. Example: if the video view is missing, the button and
    // both texts have already been found, id then holds the video view's id, and the exception
    // names that view.
    missingId: {
      id = R.id.w;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.x;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.y;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.z;
      VideoAutoPlayView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.A;
      RoundedFrameLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = R.id.B;
      // A Group references other views in the ConstraintLayout rather than containing them, so it
      // is found here like any other child.
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.C;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.D;
      TextView stepNumberText = ViewBindings.findChildViewById(rootView, id);
      if (stepNumberText == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // raises ClassCastException only in that case.
      return new DialogStepBubbleSingleColumnBinding((ConstraintLayout) rootView, actionButton,
          subtitleText, videoView, bubbleLayout, contentGroup, captionText, stepNumberText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
