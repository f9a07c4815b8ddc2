/*
 * Binds a FrameLayout-rooted layout to seven typed child views: a RoundedFrameLayout, a
 * UgcSectionTitleView, an AppCompatTextView, a FrameLayout, an ImageView, a LottieAnimationView
 * and a VideoAutoPlayView. bind looks each one up under the root, casts it to its field type and
 * passes all seven to the private constructor. The constructor only assigns final fields, so a
 * binding keeps the same views for its whole life.
 */
package com.solrilia.kitchenstories.feature.ugc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.solrilia.kitchenstories.feature.common.view.RoundedFrameLayout;
import com.solrilia.kitchenstories.feature.common.view.video.VideoAutoPlayView;
import com.solrilia.kitchenstories.feature.ugc.R;
import com.solrilia.kitchenstories.feature.ugc.ui.UgcSectionTitleView;

import androidx.viewbinding.ViewBindings;

public final class HolderStepEditMediaBinding {
  private final FrameLayout rootView;

  public final RoundedFrameLayout roundedFrame;

  public final UgcSectionTitleView sectionTitle;

  public final AppCompatTextView ugcStepEditMediaAddPrompt;

  public final FrameLayout ugcStepEditMediaEmptyContainer;

  public final ImageView ugcStepEditMediaEditButton;

  public final LottieAnimationView ugcStepEditMediaUploadIndicator;

  public final VideoAutoPlayView ugcStepEditVideoAutoPlayView;

  /**
   * Every argument is non-null, because bind leaves its lookup block before reaching this call
   * whenever a lookup fails.
   */
  private HolderStepEditMediaBinding(FrameLayout rootView,
      RoundedFrameLayout roundedFrame, UgcSectionTitleView sectionTitle,
      AppCompatTextView ugcStepEditMediaAddPrompt, FrameLayout ugcStepEditMediaEmptyContainer,
      ImageView ugcStepEditMediaEditButton, LottieAnimationView ugcStepEditMediaUploadIndicator,
      VideoAutoPlayView ugcStepEditVideoAutoPlayView) {
    this.rootView = rootView;
    this.roundedFrame = roundedFrame;
    this.sectionTitle = sectionTitle;
    this.ugcStepEditMediaAddPrompt = ugcStepEditMediaAddPrompt;
    this.ugcStepEditMediaEmptyContainer = ugcStepEditMediaEmptyContainer;
    this.ugcStepEditMediaEditButton = ugcStepEditMediaEditButton;
    this.ugcStepEditMediaUploadIndicator = ugcStepEditMediaUploadIndicator;
    this.ugcStepEditVideoAutoPlayView = ugcStepEditVideoAutoPlayView;
  }

  /**
   * Either returns a complete binding or throws, and never returns null. A view found under a
   * required ID but of another class fails its cast with ClassCastException, not with the
   * missing-view error.
   */
  public static HolderStepEditMediaBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break skips the return and falls through to the throw, with id still holding the ID that
    // failed; if P and Q resolve but p1 does not, id is R.id.p1 when the block ends.
    missingId: {
      id = R.id.P;
      RoundedFrameLayout roundedFrame = (RoundedFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (roundedFrame == null) {
        break missingId;
      }

      id = R.id.Q;
      UgcSectionTitleView sectionTitle = (UgcSectionTitleView) ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.p1;
      AppCompatTextView ugcStepEditMediaAddPrompt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ugcStepEditMediaAddPrompt == null) {
        break missingId;
      }

      id = R.id.q1;
      FrameLayout ugcStepEditMediaEmptyContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (ugcStepEditMediaEmptyContainer == null) {
        break missingId;
      }

      id = R.id.r1;
      ImageView ugcStepEditMediaEditButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ugcStepEditMediaEditButton == null) {
        break missingId;
      }

      id = R.id.s1;
      LottieAnimationView ugcStepEditMediaUploadIndicator = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (ugcStepEditMediaUploadIndicator == null) {
        break missingId;
      }

      id = R.id.t1;
      VideoAutoPlayView ugcStepEditVideoAutoPlayView = (VideoAutoPlayView) ViewBindings.findChildViewById(rootView, id);
      if (ugcStepEditVideoAutoPlayView == null) {
        break missingId;
      }

      // The root cast requires rootView to be a FrameLayout.
      return new HolderStepEditMediaBinding((FrameLayout) rootView, roundedFrame, sectionTitle,
          ugcStepEditMediaAddPrompt, ugcStepEditMediaEmptyContainer, ugcStepEditMediaEditButton, ugcStepEditMediaUploadIndicator, ugcStepEditVideoAutoPlayView);
    }
    // The message uses the full resource name rather than the number, and getResourceName itself
    // throws Resources.NotFoundException if rootView's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
