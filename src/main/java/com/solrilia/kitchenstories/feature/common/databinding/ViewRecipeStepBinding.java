/*
 * Binds a recipe step view merged into a parent: description, title and number texts, an action
 * button, ingredient and media containers, and an autoplaying video view. inflate attaches layout
 * s0's views to the parent and binds against it. bind requires all seven children, looking them up
 * in the order x3, y3, z3, A3, B3, C3, D3, and stops at the first one missing with a
 * NullPointerException naming it.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.emoji.widget.EmojiAppCompatTextView;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.view.video.VideoAutoPlayView;
import com.google.android.material.button.MaterialButton;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class ViewRecipeStepBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final LinearLayout ingredientsContainer;

  @NonNull
  public final LinearLayout mediaContainer;

  @NonNull
  public final EmojiAppCompatTextView stepDescription;

  @NonNull
  public final TextView stepNumber;

  @NonNull
  public final TextView stepTitle;

  @NonNull
  public final VideoAutoPlayView videoView;

  /**
   * Parameters follow bind's lookup order, not field declaration order. stepNumber and stepTitle
   * are both TextView, and ingredientsContainer and mediaContainer are both LinearLayout, so a
   * swapped argument still compiles and wires a field to the wrong view.
   */
  private ViewRecipeStepBinding(@NonNull View rootView,
      @NonNull EmojiAppCompatTextView stepDescription, @NonNull MaterialButton actionButton,
      @NonNull TextView stepNumber, @NonNull LinearLayout ingredientsContainer,
      @NonNull TextView stepTitle, @NonNull LinearLayout mediaContainer,
      @NonNull VideoAutoPlayView videoView) {
    this.rootView = rootView;
    this.stepDescription = stepDescription;
    this.actionButton = actionButton;
    this.stepNumber = stepNumber;
    this.ingredientsContainer = ingredientsContainer;
    this.stepTitle = stepTitle;
    this.mediaContainer = mediaContainer;
    this.videoView = videoView;
  }

  /**
   * The two-argument inflate attaches the layout to parent, and parent itself becomes rootView. A
   * null parent is rejected by requireNonNull with the message "parent" before any inflation
   * happens.
   */
  @NonNull
  public static ViewRecipeStepBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.s0, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRecipeStepBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are absent: with both z3 and C3
      // missing, the error names z3 only.
      id = R.id.x3;
      EmojiAppCompatTextView stepDescription = ViewBindings.findChildViewById(rootView, id);
      if (stepDescription == null) {
        break missingId;
      }

      id = R.id.y3;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.z3;
      TextView stepNumber = ViewBindings.findChildViewById(rootView, id);
      if (stepNumber == null) {
        break missingId;
      }

      id = R.id.A3;
      LinearLayout ingredientsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsContainer == null) {
        break missingId;
      }

      id = R.id.B3;
      TextView stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      id = R.id.C3;
      LinearLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.D3;
      VideoAutoPlayView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ViewRecipeStepBinding(rootView, stepDescription, actionButton, stepNumber,
          ingredientsContainer, stepTitle, mediaContainer, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
