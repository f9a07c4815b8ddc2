/*
 * Binds a FrameLayout-rooted native ad layout to typed references of its child views, with the
 * same lookup pattern as the group A binding plus a divider and two plain text fields. The static
 * bind method resolves eleven children by resource ID in a fixed order. It stops at the first
 * absent one and throws with that view's resource name. Only when all eleven are present does it
 * call the private constructor, which assigns the views exposed as public final fields.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.emoji.widget.EmojiAppCompatTextView;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.view.RoundedFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

public final class HolderRecipeDetailUtensilsAdGroupBBinding {
  private final FrameLayout rootView;

  public final EmojiAppCompatTextView firstEmojiText;

  public final TextView firstText;

  public final EmojiAppCompatTextView secondEmojiText;

  public final TextView secondText;

  public final View divider;

  public final MediaView adMedia;

  public final MaterialCardView cardView;

  public final NativeAdView adView;

  /**
   * Every argument arrives from bind already checked for null.
   */
  private HolderRecipeDetailUtensilsAdGroupBBinding(FrameLayout rootView,
      EmojiAppCompatTextView firstEmojiText, TextView firstText,
      EmojiAppCompatTextView secondEmojiText, TextView secondText, View divider,
      MediaView adMedia, RoundedFrameLayout adMediaContainer, MaterialCardView cardView,
      NativeAdView adView, Barrier dividerTarget, Guideline topBarrier) {
    this.rootView = rootView;
    this.firstEmojiText = firstEmojiText;
    this.firstText = firstText;
    this.secondEmojiText = secondEmojiText;
    this.secondText = secondText;
    this.divider = divider;
    this.adMedia = adMedia;
    this.cardView = cardView;
    this.adView = adView;
  }

  // Looks up every required child view; throws naming the first one that is missing.
  public static HolderRecipeDetailUtensilsAdGroupBBinding bind(View rootView) {
    // Tracks the ID being looked up, so the error after the block names the exact view that is
    // missing.
    int id;
    missingId: {
      id = R.id.ad_first_emoji_text;
      EmojiAppCompatTextView firstEmojiText = (EmojiAppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstEmojiText == null) {
        break missingId;
      }

      id = R.id.ad_action;
      // The ad_action ID is cast only to TextView here, so any TextView subclass in the layout
      // passes. That includes the MaterialButton that group A expects for the same ID.
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.ad_second_emoji_text;
      EmojiAppCompatTextView secondEmojiText = (EmojiAppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondEmojiText == null) {
        break missingId;
      }

      id = R.id.ad_label;
      // The ad_label view fills secondText, so the first and second text fields come from the
      // action and label IDs.
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.ad_divider;
      // Looked up without a cast, so any view type satisfies the divider slot, and only its
      // absence fails.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = (MediaView) ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_media_container;
      // A layout without this container throws here, and the same holds for the barrier and the
      // guideline looked up below.
      RoundedFrameLayout adMediaContainer = (RoundedFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adMediaContainer == null) {
        break missingId;
      }

      id = R.id.ad_card;
      MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      NativeAdView adView = (NativeAdView) ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.ad_barrier;
      Barrier dividerTarget = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (dividerTarget == null) {
        break missingId;
      }

      id = R.id.ad_guideline;
      Guideline topBarrier = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a different root type throws ClassCastException rather
      // than the missing-view message.
      return new HolderRecipeDetailUtensilsAdGroupBBinding((FrameLayout) rootView, firstEmojiText,
          firstText, secondEmojiText, secondText, divider, adMedia, adMediaContainer, cardView,
          adView, dividerTarget, topBarrier);
    }
    // Reached only through a break, where getResourceName converts the failing ID to its full
    // name. For example, a missing divider gives a message ending in id/ad_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
