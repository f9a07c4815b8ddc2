/*
 * Binds an already inflated video edit layout to typed references for its ten required child
 * views. Only bind is offered, so the caller inflates the layout itself and passes in the root.
 * bind checks the children in a fixed order and throws on the first one it cannot find, naming its
 * resource. Each field is final and is set once in the private constructor.
 */
package com.solrilia.kitchenstories.feature.mediaedit.databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrilia.kitchenstories.feature.mediaedit.R;
import com.solrilia.kitchenstories.feature.mediaedit.ui.video.PickThumbnailView;
import com.solrilia.kitchenstories.feature.mediaedit.ui.video.RangeSeekBarView;
import com.solrilia.kitchenstories.feature.mediaedit.ui.video.TimeLineView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentVideoEditBinding {
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself, typed as ConstraintLayout. It is the same object that was passed
   * to bind.
   */
  public final ConstraintLayout coordinatorLayout;

  public final MaterialToolbar toolbarLayout;

  public final PickThumbnailView videoEditPickThumbnailView;

  public final ImageView videoEditPlayButton;

  /**
   * Typed only as View, so a view of any type under R.id.g satisfies the lookup.
   */
  public final View videoEditPlaybackProgress;

  public final RangeSeekBarView videoEditRangeSeekBarView;

  public final TabLayout videoEditTabLayout;

  public final TextureView videoEditTextureView;

  public final TimeLineView timeLineView;

  public final TextView videoEditTrimmedTimeText;

  public final FrameLayout container;

  private FragmentVideoEditBinding(ConstraintLayout rootView,
      ConstraintLayout coordinatorLayout, MaterialToolbar toolbarLayout,
      PickThumbnailView videoEditPickThumbnailView, ImageView videoEditPlayButton,
      View videoEditPlaybackProgress, RangeSeekBarView videoEditRangeSeekBarView,
      TabLayout videoEditTabLayout, TextureView videoEditTextureView,
      TimeLineView timeLineView, TextView videoEditTrimmedTimeText,
      FrameLayout container) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbarLayout = toolbarLayout;
    this.videoEditPickThumbnailView = videoEditPickThumbnailView;
    this.videoEditPlayButton = videoEditPlayButton;
    this.videoEditPlaybackProgress = videoEditPlaybackProgress;
    this.videoEditRangeSeekBarView = videoEditRangeSeekBarView;
    this.videoEditTabLayout = videoEditTabLayout;
    this.videoEditTextureView = videoEditTextureView;
    this.timeLineView = timeLineView;
    this.videoEditTrimmedTimeText = videoEditTrimmedTimeText;
    this.container = container;
  }

  /**
   * rootView must be a ConstraintLayout whose descendants include each id checked below, from
   * R.id.d to R.id.m. Extra views are ignored.
   */
  public static FragmentVideoEditBinding bind(View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // The cast comes first, so a root of another type fails with ClassCastException before any
      // lookup.
      ConstraintLayout coordinatorLayout = (ConstraintLayout) rootView;

      // Each step stores the id before searching, so when a lookup fails, id names exactly that
      // view. Example: if R.id.d through R.id.h resolve but R.id.i does not, the throw below
      // reports the tab layout's resource name, and later ids are never looked up.
      id = R.id.d;
      MaterialToolbar toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.e;
      PickThumbnailView videoEditPickThumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (videoEditPickThumbnailView == null) {
        break missingId;
      }

      id = R.id.f;
      ImageView videoEditPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (videoEditPlayButton == null) {
        break missingId;
      }

      id = R.id.g;
      View videoEditPlaybackProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoEditPlaybackProgress == null) {
        break missingId;
      }

      id = R.id.h;
      RangeSeekBarView videoEditRangeSeekBarView = ViewBindings.findChildViewById(rootView, id);
      if (videoEditRangeSeekBarView == null) {
        break missingId;
      }

      id = R.id.i;
      TabLayout videoEditTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoEditTabLayout == null) {
        break missingId;
      }

      id = R.id.j;
      TextureView videoEditTextureView = ViewBindings.findChildViewById(rootView, id);
      if (videoEditTextureView == null) {
        break missingId;
      }

      id = R.id.k;
      TimeLineView timeLineView = ViewBindings.findChildViewById(rootView, id);
      if (timeLineView == null) {
        break missingId;
      }

      id = R.id.l;
      TextView videoEditTrimmedTimeText = ViewBindings.findChildViewById(rootView, id);
      if (videoEditTrimmedTimeText == null) {
        break missingId;
      }

      id = R.id.m;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // This line is reached only when all ten lookups succeed. The root is passed twice, once as
      // rootView and once as coordinatorLayout.
      return new FragmentVideoEditBinding((ConstraintLayout) rootView, coordinatorLayout, toolbarLayout,
          videoEditPickThumbnailView, videoEditPlayButton, videoEditPlaybackProgress, videoEditRangeSeekBarView, videoEditTabLayout, videoEditTextureView, timeLineView,
          videoEditTrimmedTimeText, container);
    }
    // Resolves the failing id to its resource name for the message. A NullPointerException is
    // thrown instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
