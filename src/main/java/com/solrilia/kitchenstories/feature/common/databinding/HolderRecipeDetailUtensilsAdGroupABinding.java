/*
 * Binds a FrameLayout-rooted native ad layout to typed references of its seven child views, so
 * callers can fill them without repeated lookups. The static bind method resolves each child by
 * resource ID in a fixed order. Only when all are found does it call the private constructor,
 * which stores them in public final fields. Outside code must go through bind, since the
 * constructor is not reachable.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.emoji.widget.EmojiAppCompatTextView;

import com.solrilia.kitchenstories.feature.common.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances are immutable because every field is final and set once in the constructor.
 */
public final class HolderRecipeDetailUtensilsAdGroupABinding {
  private final FrameLayout rootView;

  public final EmojiAppCompatTextView firstEmojiText;

  public final MaterialButton actionButton;

  public final EmojiAppCompatTextView secondEmojiText;

  public final TextView label;

  public final MediaView adMedia;

  public final MaterialCardView cardView;

  public final NativeAdView adView;

  /**
   * Receives only views that bind has already checked for null, so no field of a built instance is
   * null.
   */
  private HolderRecipeDetailUtensilsAdGroupABinding(FrameLayout rootView,
      EmojiAppCompatTextView firstEmojiText, MaterialButton actionButton,
      EmojiAppCompatTextView secondEmojiText, TextView label, MediaView adMedia,
      MaterialCardView cardView, NativeAdView adView) {
    this.rootView = rootView;
    this.firstEmojiText = firstEmojiText;
    this.actionButton = actionButton;
    this.secondEmojiText = secondEmojiText;
    this.label = label;
    this.adMedia = adMedia;
    this.cardView = cardView;
    this.adView = adView;
  }

  // Looks up every required child view; throws naming the first one that is missing.
  public static HolderRecipeDetailUtensilsAdGroupABinding bind(View rootView) {
    // Holds the ID of the lookup in progress, so when a break leaves the block it still names the
    // view that was absent.
    int id;
    missingId: {
      id = R.id.ad_first_emoji_text;
      // If a view with this ID exists but is of another class, the cast throws ClassCastException
      // instead of giving the message below.
      EmojiAppCompatTextView firstEmojiText = (EmojiAppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstEmojiText == null) {
        break missingId;
      }

      id = R.id.ad_action;
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.ad_second_emoji_text;
      EmojiAppCompatTextView secondEmojiText = (EmojiAppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondEmojiText == null) {
        break missingId;
      }

      id = R.id.ad_label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = (MediaView) ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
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

      // The root itself is cast, so a root that is not a FrameLayout also fails, with
      // ClassCastException.
      return new HolderRecipeDetailUtensilsAdGroupABinding((FrameLayout) rootView, firstEmojiText,
          actionButton, secondEmojiText, label, adMedia, cardView, adView);
    }
    // Reached only through a break, where getResourceName turns the integer ID into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
