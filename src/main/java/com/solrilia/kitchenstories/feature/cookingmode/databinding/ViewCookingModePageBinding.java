/*
 * Binds the views of one cooking-mode step page. inflate builds the layout and hands its root to
 * bind, which casts the root to ConstraintLayout and then looks up fourteen children by ID. Eleven
 * of them are required and are checked in a fixed order; the first one missing stops the lookup
 * and throws a NullPointerException naming that ID's resource. The other three, firstLabel,
 * optionalView and detailLayout, may be absent and are then stored as null. The root is exposed
 * both as container and through getRoot.
 */
package com.solrilia.kitchenstories.feature.cookingmode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.solrilia.kitchenstories.feature.common.view.video.VideoAutoPlayView;
import com.solrilia.kitchenstories.feature.cookingmode.R;
import com.solrilia.kitchenstories.feature.cookingmode.ui.CMAutoSizeTextView;

import androidx.viewbinding.ViewBindings;

public final class ViewCookingModePageBinding {
  private final ConstraintLayout rootLayout;

  public final ConstraintLayout container;

  public final ImageView stepBubbleOnImage;

  public final ImageView secondImage;

  /**
   * Null when the layout has no child with this ID.
   */
  public final TextView firstLabel;

  public final CMAutoSizeTextView stepDescriptionAutoScaling;

  public final View firstSpacer;

  /**
   * Null when the layout has no child with this ID.
   */
  public final View optionalView;

  /**
   * Null when the layout has no child with this ID.
   */
  public final ConstraintLayout detailLayout;

  /**
   * A ConstraintLayout Group, so setting its visibility sets the visibility of every view it
   * references.
   */
  public final Group stepIngredients;

  public final ImageView firstGroupImageView;

  public final TextView secondLabel;

  public final Group stepUtensils;

  public final ImageView secondGroupImageView;

  public final TextView thirdLabel;

  public final VideoAutoPlayView stepVideoAutoPlay;

  private ViewCookingModePageBinding(ConstraintLayout rootLayout,
      ConstraintLayout container, ImageView stepBubbleOnImage, ImageView secondImage,
      TextView firstLabel, CMAutoSizeTextView stepDescriptionAutoScaling, View firstSpacer, View optionalView,
      ConstraintLayout detailLayout, Group stepIngredients, ImageView firstGroupImageView,
      TextView secondLabel, Group stepUtensils, ImageView secondGroupImageView,
      TextView thirdLabel, VideoAutoPlayView stepVideoAutoPlay) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.stepBubbleOnImage = stepBubbleOnImage;
    this.secondImage = secondImage;
    this.firstLabel = firstLabel;
    this.stepDescriptionAutoScaling = stepDescriptionAutoScaling;
    this.firstSpacer = firstSpacer;
    this.optionalView = optionalView;
    this.detailLayout = detailLayout;
    this.stepIngredients = stepIngredients;
    this.firstGroupImageView = firstGroupImageView;
    this.secondLabel = secondLabel;
    this.stepUtensils = stepUtensils;
    this.secondGroupImageView = secondGroupImageView;
    this.thirdLabel = thirdLabel;
    this.stepVideoAutoPlay = stepVideoAutoPlay;
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is added to it
   * directly.
   */
  public static ViewCookingModePageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout parameters from it without
    // attaching the view; attaching happens below only on request.
    View root = inflater.inflate(R.layout.f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewCookingModePageBinding bind(View rootView) {
    // When the block is left early, id holds the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a ConstraintLayout throws
      // ClassCastException even when children are also missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.j;
      // Each lookup casts the result to the declared type. A child with the right ID but the wrong
      // type throws ClassCastException instead of the missing-view exception.
      ImageView stepBubbleOnImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (stepBubbleOnImage == null) {
        break missingId;
      }

      id = R.id.k;
      ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // Optional view, may be null
      TextView firstLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.l);

      id = R.id.m;
      CMAutoSizeTextView stepDescriptionAutoScaling =
          (CMAutoSizeTextView) ViewBindings.findChildViewById(rootView, id);
      if (stepDescriptionAutoScaling == null) {
        break missingId;
      }

      id = R.id.n;
      View firstSpacer = ViewBindings.findChildViewById(rootView, id);
      if (firstSpacer == null) {
        break missingId;
      }

      // Optional views, may be null
      View optionalView = ViewBindings.findChildViewById(rootView, R.id.p);
      // Not checked for null. If a view with this ID exists but is not a ConstraintLayout, the
      // cast still throws ClassCastException.
      ConstraintLayout detailLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.q);

      // Required checks resume here. An absent optional view above never stops the lookup.
      id = R.id.r;
      Group stepIngredients = (Group) ViewBindings.findChildViewById(rootView, id);
      if (stepIngredients == null) {
        break missingId;
      }

      id = R.id.s;
      ImageView firstGroupImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstGroupImageView == null) {
        break missingId;
      }

      id = R.id.t;
      TextView secondLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.w;
      Group stepUtensils = (Group) ViewBindings.findChildViewById(rootView, id);
      if (stepUtensils == null) {
        break missingId;
      }

      id = R.id.x;
      ImageView secondGroupImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondGroupImageView == null) {
        break missingId;
      }

      id = R.id.y;
      TextView thirdLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.z;
      VideoAutoPlayView stepVideoAutoPlay =
          (VideoAutoPlayView) ViewBindings.findChildViewById(rootView, id);
      if (stepVideoAutoPlay == null) {
        break missingId;
      }

      // Reached only when all eleven required views were found; the three optional fields may
      // still be null.
      return new ViewCookingModePageBinding((ConstraintLayout) rootView, container,
          stepBubbleOnImage, secondImage, firstLabel, stepDescriptionAutoScaling, firstSpacer, optionalView,
          detailLayout, stepIngredients, firstGroupImageView, secondLabel, stepUtensils,
          secondGroupImageView, thirdLabel, stepVideoAutoPlay);
    }
    // Turns the numeric ID of the failed lookup into its resource name, so the exception names the
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required firstSpacer with ID: ".concat(missingId));
  }

  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
