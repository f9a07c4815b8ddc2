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

/**
 * Typed references to the views of one layout whose root must be a FrameLayout. Instances come
 * only from bind, so every field is non-null.
 */
public final class HolderStepEditMediaBinding {
  private final FrameLayout rootView;

  public final RoundedFrameLayout roundedFrame;

  public final UgcSectionTitleView sectionTitle;

  public final AppCompatTextView titleText;

  public final FrameLayout contentFrame;

  public final ImageView mediaImage;

  public final LottieAnimationView lottieView;

  public final VideoAutoPlayView videoView;

  private HolderStepEditMediaBinding(FrameLayout rootView,
      RoundedFrameLayout roundedFrame, UgcSectionTitleView sectionTitle,
      AppCompatTextView titleText, FrameLayout contentFrame,
      ImageView mediaImage, LottieAnimationView lottieView,
      VideoAutoPlayView videoView) {
    this.rootView = rootView;
    this.roundedFrame = roundedFrame;
    this.sectionTitle = sectionTitle;
    this.titleText = titleText;
    this.contentFrame = contentFrame;
    this.mediaImage = mediaImage;
    this.lottieView = lottieView;
    this.videoView = videoView;
  }

  public static HolderStepEditMediaBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id is reassigned before each lookup and left alone on break, so afterwards it holds the ID
    // that failed. The lookups run in field order, so when several views are missing only the
    // first is named.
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
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.q1;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.r1;
      ImageView mediaImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mediaImage == null) {
        break missingId;
      }

      id = R.id.s1;
      LottieAnimationView lottieView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.t1;
      VideoAutoPlayView videoView = (VideoAutoPlayView) ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a missing child is reported
      // before a non-FrameLayout root raises ClassCastException.
      return new HolderStepEditMediaBinding((FrameLayout) rootView, roundedFrame, sectionTitle,
          titleText, contentFrame, mediaImage, lottieView, videoView);
    }
    // Reached only through break. getResourceName yields a "package:type/entry" string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
