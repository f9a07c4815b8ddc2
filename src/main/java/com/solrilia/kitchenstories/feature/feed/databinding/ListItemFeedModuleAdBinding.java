/*
 * Binds a native ad feed item whose root is a FrameLayout, exposing four text views plus the media
 * view, card and NativeAdView from the Google Mobile Ads SDK. bind finds the seven children in a
 * fixed order and throws a NullPointerException naming the first missing id. The class declares no
 * getRoot method, so the root is not exposed through this binding.
 */
package com.solrilia.kitchenstories.feature.feed.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.emoji.widget.EmojiAppCompatTextView;

import com.solrilia.kitchenstories.feature.feed.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

public final class ListItemFeedModuleAdBinding {
  private final FrameLayout rootView;

  public final EmojiAppCompatTextView headlineText;

  public final TextView bodyText;

  public final EmojiAppCompatTextView ctaText;

  public final TextView advertiserText;

  /**
   * bind only finds and casts this view; it does not attach it to the NativeAdView.
   */
  public final MediaView mediaView;

  public final MaterialCardView cardView;

  public final NativeAdView nativeAdView;

  private ListItemFeedModuleAdBinding(FrameLayout rootView, EmojiAppCompatTextView headlineText,
      TextView bodyText, EmojiAppCompatTextView ctaText, TextView advertiserText,
      MediaView mediaView, MaterialCardView cardView, NativeAdView nativeAdView) {
    this.rootView = rootView;
    this.headlineText = headlineText;
    this.bodyText = bodyText;
    this.ctaText = ctaText;
    this.advertiserText = advertiserText;
    this.mediaView = mediaView;
    this.cardView = cardView;
    this.nativeAdView = nativeAdView;
  }

  public static ListItemFeedModuleAdBinding bind(View rootView) {
    int id;
    // A null lookup breaks out with id still set to the id that failed. For example, a layout that
    // has every view except the one under R.id.h reports that id, because the headline, body, cta,
    // advertiser and media lookups run first.
    missingId: {
      id = R.id.a;
      EmojiAppCompatTextView headlineText = (EmojiAppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      id = R.id.b;
      TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.c;
      EmojiAppCompatTextView ctaText = (EmojiAppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctaText == null) {
        break missingId;
      }

      id = R.id.d;
      TextView advertiserText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (advertiserText == null) {
        break missingId;
      }

      id = R.id.e;
      MediaView mediaView = (MediaView) ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.h;
      MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Casting a null result is allowed, so a missing NativeAdView reaches the null check rather
      // than failing the cast.
      id = R.id.I;
      NativeAdView nativeAdView = (NativeAdView) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups pass. A root that is not a FrameLayout
      // then throws ClassCastException.
      return new ListItemFeedModuleAdBinding((FrameLayout) rootView, headlineText, bodyText, ctaText,
          advertiserText, mediaView, cardView, nativeAdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
