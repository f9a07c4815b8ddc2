/*
 * Binds the views of a native ad layout under a FrameLayout root, all found by id. These are name
 * and description text with their labels, a MediaView, a RoundedFrameLayout, a MaterialCardView, a
 * NativeAdView and a Guideline. bind checks the nine children one after another and throws at the
 * first one missing, naming its resource. The root is also exposed as container.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.emoji.widget.EmojiAppCompatTextView;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.view.RoundedFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

public final class HolderRecipeDetailUtensilsAdBinding {
  private final FrameLayout rootView;

  public final EmojiAppCompatTextView nameView;

  public final TextView nameLabelView;

  public final EmojiAppCompatTextView descriptionView;

  public final TextView descriptionLabelView;

  public final MediaView mediaView;

  public final RoundedFrameLayout roundedLayout;

  public final MaterialCardView cardView;

  public final FrameLayout container;

  public final NativeAdView adView;

  public final Guideline guideline;

  private HolderRecipeDetailUtensilsAdBinding(FrameLayout rootView,
      EmojiAppCompatTextView nameView, TextView nameLabelView,
      EmojiAppCompatTextView descriptionView, TextView descriptionLabelView,
      MediaView mediaView, RoundedFrameLayout roundedLayout,
      MaterialCardView cardView, FrameLayout container,
      NativeAdView adView, Guideline guideline) {
    this.rootView = rootView;
    this.nameView = nameView;
    this.nameLabelView = nameLabelView;
    this.descriptionView = descriptionView;
    this.descriptionLabelView = descriptionLabelView;
    this.mediaView = mediaView;
    this.roundedLayout = roundedLayout;
    this.cardView = cardView;
    this.container = container;
    this.adView = adView;
    this.guideline = guideline;
  }

  public static HolderRecipeDetailUtensilsAdBinding bind(View rootView) {
    int id;
    // Lookup order decides which id is reported when several views are missing. If both the
    // MediaView and the Guideline are absent, id stops at R.id.h, and only that name reaches the
    // exception.
    missingId: {
      id = R.id.d;
      EmojiAppCompatTextView nameView =
          (EmojiAppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.e;
      TextView nameLabelView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameLabelView == null) {
        break missingId;
      }

      id = R.id.f;
      EmojiAppCompatTextView descriptionView =
          (EmojiAppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.g;
      TextView descriptionLabelView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabelView == null) {
        break missingId;
      }

      id = R.id.h;
      MediaView mediaView = (MediaView) ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.i;
      RoundedFrameLayout roundedLayout =
          (RoundedFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (roundedLayout == null) {
        break missingId;
      }

      id = R.id.J;
      MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root cast sits between the card and ad view lookups. A non-FrameLayout root that
      // passes the first seven checks fails here with ClassCastException rather than a missing-id
      // error. This is also the same object later stored as rootView.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.I1;
      // Each cast assumes the found view has the declared type. A view with the right id but a
      // different class throws ClassCastException instead of the NullPointerException below.
      NativeAdView adView = (NativeAdView) ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.o3;
      // The Guideline is looked up like any other child, even though it only positions views. Its
      // absence still stops the bind.
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      return new HolderRecipeDetailUtensilsAdBinding((FrameLayout) rootView, nameView, nameLabelView,
          descriptionView, descriptionLabelView, mediaView, roundedLayout, cardView, container,
          adView, guideline);
    }
    // Turns the last assigned id into its resource name. Reached only through one of the nine
    // breaks above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
